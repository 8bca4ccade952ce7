package braralor.member42865.all_data.settings;

import braralor.member42865.all_data.BaseActivity;

public class PhotosActivity extends BaseActivity {
}
