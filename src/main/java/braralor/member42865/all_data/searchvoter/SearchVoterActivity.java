package braralor.member42865.all_data.searchvoter;

import braralor.member42865.all_data.BaseActivity;

public class SearchVoterActivity extends BaseActivity {
}
