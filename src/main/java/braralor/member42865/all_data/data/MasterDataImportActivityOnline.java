package braralor.member42865.all_data.data;

import braralor.member42865.all_data.BaseActivity;

public class MasterDataImportActivityOnline extends BaseActivity {
}
