package braralor.member42865.all_data.survey;

import braralor.member42865.all_data.BaseActivity;

public class SurveyOptionsActivity extends BaseActivity {
}
