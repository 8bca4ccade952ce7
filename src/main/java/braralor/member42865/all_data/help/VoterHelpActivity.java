package braralor.member42865.all_data.help;

import braralor.member42865.all_data.BaseActivity;

public class VoterHelpActivity extends BaseActivity {
}
