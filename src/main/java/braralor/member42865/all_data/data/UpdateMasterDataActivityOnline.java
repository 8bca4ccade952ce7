package braralor.member42865.all_data.data;

import braralor.member42865.all_data.BaseActivity;

public class UpdateMasterDataActivityOnline extends BaseActivity {
}
