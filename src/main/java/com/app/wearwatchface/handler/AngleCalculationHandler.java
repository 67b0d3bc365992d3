package com.app.wearwatchface.handler;

/**
 * <h1>AngleCalculationHandler</h1>
 * <p>
 * AngleCalculationHandler helps to calculate rotation angle and rotation index.
 * <p>
 */

public class AngleCalculationHandler {
    /**
     * Shared across calls. When the day abbreviation matches none of the English names below, for
     * example under another locale, the previous value, initially 0, is reused.
     */
    static int scale_index;
    /**
     * getCalenderDayAngle calculate angle in degree of current day of the week
     * <p>
     *
     * @return angle of current day of the week in degree
     */
    public static float getCalenderDayAngle(){
        String dateOnDial=WatchfaceInformationProvider.getCurrentDateTimeByFormat("EEE");
        if(dateOnDial.equalsIgnoreCase("tue"))
            scale_index=1;
        if(dateOnDial.equalsIgnoreCase("wed"))
            scale_index=2;
        if(dateOnDial.equalsIgnoreCase("thu"))
            scale_index=3;
        if(dateOnDial.equalsIgnoreCase("fri"))
            scale_index=4;
        if(dateOnDial.equalsIgnoreCase("sat"))
            scale_index=5;
        if(dateOnDial.equalsIgnoreCase("sun"))
            scale_index=6;
        // Monday maps to 7, so it gives 360°, which is the same position as 0°.
        if(dateOnDial.equalsIgnoreCase("mon"))
            scale_index=7;

        // One day is 360/7 ≈ 51.43°. For example, Wednesday gives 2 × 51.43 ≈ 102.86°.
        return getRotationAngle(scale_index,360 , 7);
    }

    /**
     * getRotationAngle calculate angle in degree of current value to be rotated using parameter current_scale_value
     * <p>
     *
     * @param current_scale_value Current value for which angle in  degree will be calculate
     * @param max_angle Maximum angle which will be concerned for calculation
     * @param max_scale Maximum scale on which current value has been scaled.
     * @return rotation angle of current value in degree
     */
    public static float getRotationAngle(float current_scale_value ,float max_angle , int max_scale){
        // A max_scale of 0 makes this float division yield Infinity or NaN rather than throw.
        float change_in_angle = max_angle / (float)max_scale;

        float calculate_angle = change_in_angle * current_scale_value;
        // Partial arcs are centred on zero. For example, with max_angle 180 and max_scale 10, a
        // value of 0 gives -90°, 5 gives 0° and 10 gives 90°.
        if(max_angle < 360){
            calculate_angle = calculate_angle - (max_angle/2);
        }
        return calculate_angle;
    }


}
