package com.app.wearwatchface.config;

/**
 * <h1>ConfigWearUI</h1>
 * <p>
 * MAX_WEAR_CANVAS_DIMENSION : side of the square wear canvas, in design units of the wear grid
 * (640 by 640). On the phone grid (1440 wide) the same number gives the showcase's size.
 * <p>
 */
public class ConfigWearUI {
    public static int MAX_WEAR_CANVAS_DIMENSION = 640;
}
