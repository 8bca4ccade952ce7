package braralor.member42865.all_data.searchvoter;

import braralor.member42865.all_data.BaseActivity;

public class AdvanceSearchVoterActivity extends BaseActivity {
}
