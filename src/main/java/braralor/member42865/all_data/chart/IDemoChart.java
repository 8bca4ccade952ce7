package braralor.member42865.all_data.chart;

import android.content.Context;
import android.content.Intent;

/**
 * Defining the demo charts interface.
 */
public interface IDemoChart {
  /** The name field. */
  String NAME = "name";
  /** The description field. */
  String DESC = "desc";

  /**
   * Returns the name of the chart.
   * 
   * @return the chart name
   */
  String getName();

  /**
   * Returns the description of the chart.
   * 
   * @return the chart description
   */
  String getDesc();

  /**
   * Executes the chart demo.
   * 
   * @param context
   *          the context
   * @return the built intent
   */
  Intent execute(Context context);
}
