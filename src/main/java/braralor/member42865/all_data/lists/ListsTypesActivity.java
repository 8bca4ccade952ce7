package braralor.member42865.all_data.lists;

import braralor.member42865.all_data.BaseActivity;

public class ListsTypesActivity extends BaseActivity {
}
