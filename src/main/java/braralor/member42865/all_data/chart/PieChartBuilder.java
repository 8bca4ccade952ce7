package braralor.member42865.all_data.chart;

import braralor.member42865.all_data.BaseActivity;

public class PieChartBuilder extends BaseActivity {
}
