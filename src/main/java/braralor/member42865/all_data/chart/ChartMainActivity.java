/*
 * Shows a grid of chart choices and opens the chart for the tapped cell. The first cell builds a
 * bar chart by surname through BarChart, and the other two start PieChartBuilder with a "chartBy"
 * extra of "color" or "sex". OPERATIONS holds the localized captions in the same order the click
 * handler tests positions, so reordering one means reordering the other.
 */
package braralor.member42865.all_data.chart;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import braralor.member42865.all_data.BaseActivity;
import braralor.member42865.all_data.R;

public class ChartMainActivity extends BaseActivity {

    private GridView  gridView;
	static String[] OPERATIONS;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart);
        setActionBarTitle(braralorLabels.get("charts"), R.layout.titleview);
        // Rebuilt on every onCreate from the current labels, and the click listener reads this
        // static array by position.
        OPERATIONS = new String[] { 
				braralorLabels.get("by_last_name"),
				braralorLabels.get("by_color"),
				braralorLabels.get("sex")
		};

        gridView = (GridView) findViewById(R.id.gridView1);
        gridView.setAdapter(new ImageAdapter(this, OPERATIONS));
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
			public void onItemClick(final AdapterView<?> parent, final 
			                         		View v, final int position, final long id) {

            	// A failure while launching a pie chart is swallowed, so a tap just does nothing.
            	// The bar chart shows its own message.
            	try {
                    if(position == 0){
                    	startChartByActivity("last_name" , OPERATIONS[position]);
                    }
                    else if(position == 1){
                    	Intent i = new Intent();
                    	i.putExtra("chartBy", "color");
                    	i.setClass(getApplicationContext(), PieChartBuilder.class);
                        startActivity (i);
                    }
                    else if(position == 2){
                    	Intent i = new Intent();
                    	i.putExtra("chartBy", "sex");
                    	i.setClass(getApplicationContext(), PieChartBuilder.class);
                        startActivity (i);
                    }
            	}catch(Exception e){
            		
            	}
            	
			}
        });
    }
    
    /**
     * Builds the intent with the application context, then starts it from this activity. Any
     * failure, including one from the count query inside BarChart.execute, is logged and shows
     * "Chart Failed" instead of leaving the screen.
     */
    protected void startChartByActivity(String chartby, String chartType){
     	try {
			Intent intent = new BarChart(chartby, chartType).execute(getApplicationContext());
			startActivity(intent);
			overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
		} catch (Exception e) {
			e.printStackTrace();
			showToast("Chart Failed");
		}
    }
    
	public void onConfigurationChanged(Configuration newConfig) {
	
	    super.onConfigurationChanged(newConfig);
	
	}

}
