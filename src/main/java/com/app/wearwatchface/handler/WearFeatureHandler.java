/*
 * Runs the auto-update toggle, the temperature unit switch and the weather panel of the watch face
 * settings screen. Both auto-update methods read a TagAutoUpdation from the button's tag, which
 * holds the current status, the watch face id and the send-to-wear control. The tag's status field
 * is the in-memory state, and it is mirrored into a per-watch-face preference. The unit switch
 * restyles two buttons, stores the chosen unit and calls updateWeatherDataInfo to repaint the
 * weather views from the database. onWatchSettingChange broadcasts a changed setting and also
 * pushes it to the wear device when that stored auto-update flag is on.
 */
package com.app.wearwatchface.handler;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;

import com.app.wearwatchface.R;
import com.app.wearwatchface.helper.AppUtilsFunc;
import com.app.wearwatchface.helper.BroadCastSender;
import com.app.wearwatchface.interfaces.IWearDataListener;
import com.app.wearwatchface.keys.KeysInteger;
import com.app.wearwatchface.model.TagAutoUpdation;
import com.app.wearwatchface.model.WeatherInfo;
import com.app.wearwatchface.resources.MenuResources;
import com.module.utilityfunctionlib.UtilsGeneral;

import java.text.DecimalFormat;

public class WearFeatureHandler 
{
    
	/**
	 * description: change the auto update button 
	 * 
	 * @param _context
	 * @param instantChangeView
	 */
	public static void changeAutoUpdateButton(final Context _context, Button instantChangeView)
	{
		 // The button's tag must already hold a TagAutoUpdation: a tag of another type fails the
		 // cast, and a null tag fails at the field access below.
		 TagAutoUpdation _autoUpdation = (TagAutoUpdation) instantChangeView.getTag();
		 if(_autoUpdation.auto_updation_status == KeysInteger.KEY_UPDATION_AUTO_TRUE) 
		 {
		     // Only KEY_UPDATION_AUTO_TRUE counts as on. Any other status, including an unexpected
		     // value, takes the else branch and is switched to on.
		     _autoUpdation.auto_updation_status = KeysInteger.KEY_UPDATION_AUTO_FALSE;
			 // Off style: the text colour comes from the look-and-feel choice-button colour
			 // string, and the selector is requested unselected (false).
			 instantChangeView.setTextColor(UtilsGeneral.convertStringToIntegerColor(AppLookAndFeelHandler.getAppLookAndFeelInstance(_context).btn_choice.button_text_info.color_text));
			 instantChangeView.setBackgroundDrawable(AppUIDrawableHandler.getChoiceButtonSelector(_context, false));
			 // The send control is enabled only while auto update is off, so both branches keep it
			 // the opposite of the toggle.
			 _autoUpdation.container_fragment_watchface_setting_menu_updation_sendwear.setEnabled(true);
			 
			 //disable the auto update, show the toast, save status to preference
			 ToastHandler.showWearAutoUpdation(_context , false);
			 // Stored per watch face id; onWatchSettingChange reads this same flag to decide
			 // whether later changes go to the wear device.
			 AppPreferenceManagerHandler.setAutoUpdateStatusByWatchfaceID(_context, _autoUpdation.watchface_id ,false);
		 }
		 else 
		 {
		     _autoUpdation.auto_updation_status = KeysInteger.KEY_UPDATION_AUTO_TRUE;
			 // On style: white text on the selected selector, matching the on branch of
			 // initAutoUpdateButton.
			 instantChangeView.setTextColor(Color.WHITE);
			 instantChangeView.setBackgroundDrawable(AppUIDrawableHandler.getChoiceButtonSelector(_context, true));
			 
			 //enable the auto update, show the toast, save status to preference 
			 AppPreferenceManagerHandler.setAutoUpdateStatusByWatchfaceID(_context, _autoUpdation.watchface_id, true);
			 _autoUpdation.container_fragment_watchface_setting_menu_updation_sendwear.setEnabled(false);
			 ToastHandler.showWearAutoUpdation(_context , true);
			 
			 //when auto update turn on the send data to wear also 
			 try 
			 {
	             // Switching on pushes the current setting once right away. The long watch face id
	             // is narrowed to int for this call.
	             WearDataHandler.sendWatchfaceSettingToWear(_context, (int) _autoUpdation.watchface_id, new IWearDataListener() {
					
					@Override
					public void onSuccess(Context context, String node_name) 
					{
						// The toast uses the outer _context, not the context argument passed to
						// the callback.
						ToastHandler.showWearSettingSendSuccess(_context, node_name);
					}
					
					@Override
					public void onError(String node_name) 
					{
						ToastHandler.showWearSettingSendError(_context, node_name);
					}
					
					@Override
					public void ConnectedNodesZero() 
					{
					    // Having no connected node is reported separately from a send error.
					    ToastHandler.showWearSettingNoConnectedNodes(_context);
					}
				});
             }
             catch (Exception e) 
             {
                 // The exception is only printed. The status, preference and control were already
                 // switched above, so a failed send still leaves auto update on.
                 e.printStackTrace();
             }
		 }
		  
	}
	
	/**
	 * description : initialize the button accoring to updation preference 
	 * 
	 * @param _context
	 * @param instantChangeView
	 */
	public static void initAutoUpdateButton(final Context _context, Button instantChangeView)
	{
	    // Same precondition as changeAutoUpdateButton: the tag must be a TagAutoUpdation.
	    TagAutoUpdation _autoUpdation = (TagAutoUpdation) instantChangeView.getTag();
        // Only restyles and sets the control here: neither branch changes the tag status or shows
        // a toast.
        if(_autoUpdation.auto_updation_status == KeysInteger.KEY_UPDATION_AUTO_FALSE) 
        {
            
            instantChangeView.setTextColor(UtilsGeneral.convertStringToIntegerColor(AppLookAndFeelHandler.getAppLookAndFeelInstance(_context).btn_choice.button_text_info.color_text));
            instantChangeView.setBackgroundDrawable(AppUIDrawableHandler.getChoiceButtonSelector(_context, false));
            
            _autoUpdation.container_fragment_watchface_setting_menu_updation_sendwear.setEnabled(true);
        }
        else
        {
            instantChangeView.setTextColor(Color.WHITE);
            instantChangeView.setBackgroundDrawable(AppUIDrawableHandler.getChoiceButtonSelector(_context, true));
            
            // On init, every status except KEY_UPDATION_AUTO_FALSE is treated as on and written back
            // to the preference as true.
            AppPreferenceManagerHandler.setAutoUpdateStatusByWatchfaceID(_context, _autoUpdation.watchface_id, true);
            // The send control is disabled while on, as in changeAutoUpdateButton.
            _autoUpdation.container_fragment_watchface_setting_menu_updation_sendwear.setEnabled(false);
            
            
        }
	    
	}
	
	
	/**
	 * description : change the temprature fromula to celscious or farhenhiet
	 * 
	 * @param _context
	 * @param check_button_id
	 */
	public static void changeTempratureFormulaButton(final Context _context, int check_button_id,MenuResources _MenuResources)
	{
	    
	    // Other ids fall through to default and change nothing.
	    switch (check_button_id) 
	    {
            // Fahrenheit: the Celsius button gets the off colour and unselected selector, and the
            // Fahrenheit button gets white text and the selected selector.
            case R.id.btn_fragment_watchface_setting_menu_weather_displayin_farhenhiet: //changing to farhenhiet
            {
                //chnage button color 
                
                _MenuResources._weather_resources.btn_fragment_watchface_setting_menu_weather_displayin_celscious.setTextColor(UtilsGeneral.convertStringToIntegerColor(AppLookAndFeelHandler.getAppLookAndFeelInstance(_context).btn_choice.button_text_info.color_text));
                _MenuResources._weather_resources.btn_fragment_watchface_setting_menu_weather_displayin_farhenhiet.setTextColor(Color.WHITE);
                
                _MenuResources._weather_resources.btn_fragment_watchface_setting_menu_weather_displayin_celscious.setBackgroundDrawable(AppUIDrawableHandler.getChoiceButtonSelector(_context, false));
                _MenuResources._weather_resources.btn_fragment_watchface_setting_menu_weather_displayin_farhenhiet.setBackgroundDrawable(AppUIDrawableHandler.getChoiceButtonSelector(_context, true));
                
                //check formula saved on preference if not then update into preference and weather data
                if(AppPreferenceManagerHandler.getTempratureFormulaInfo(_context) != KeysInteger.KEY_TEMPRATURE_FORMULA_FARHENHEIT)
                {
                    // The store and repaint run only when the stored unit differs, so tapping the
                    // active unit again skips the database read. The unit is stored before
                    // updateWeatherDataInfo because that repaint converts every temperature
                    // through AppUtilsFunc.convertTempratureWithFormula, which is given only the
                    // context and no unit.
                    AppPreferenceManagerHandler.setTempratureFormulaInfo(_context, KeysInteger.KEY_TEMPRATURE_FORMULA_FARHENHEIT);
                    updateWeatherDataInfo(_context, _MenuResources);
                }
                
                // The unit label is set on every call, even when the stored unit was unchanged.
                _MenuResources._weather_resources.txt_fragment_watchface_setting_menu_weather_todaytemp_formula.setText("F");
                break;
            }
            
             // Celsius mirrors the Fahrenheit case with the button roles swapped.
             case R.id.btn_fragment_watchface_setting_menu_weather_displayin_celscious: //changing to celcious  
            {
                
                _MenuResources._weather_resources.btn_fragment_watchface_setting_menu_weather_displayin_celscious.setTextColor(Color.WHITE);
                _MenuResources._weather_resources.btn_fragment_watchface_setting_menu_weather_displayin_farhenhiet.setTextColor(UtilsGeneral.convertStringToIntegerColor(AppLookAndFeelHandler.getAppLookAndFeelInstance(_context).btn_choice.button_text_info.color_text));
                
                _MenuResources._weather_resources.btn_fragment_watchface_setting_menu_weather_displayin_celscious.setBackgroundDrawable(AppUIDrawableHandler.getChoiceButtonSelector(_context, true));
                _MenuResources._weather_resources.btn_fragment_watchface_setting_menu_weather_displayin_farhenhiet.setBackgroundDrawable(AppUIDrawableHandler.getChoiceButtonSelector(_context, false));
                
                //check formula saved on preference if not then update into preference and weather data
                if(AppPreferenceManagerHandler.getTempratureFormulaInfo(_context) != KeysInteger.KEY_TEMPRATURE_FORMULA_CELCIUS)
                {
                    AppPreferenceManagerHandler.setTempratureFormulaInfo(_context, KeysInteger.KEY_TEMPRATURE_FORMULA_CELCIUS);
                    // Same order as the Fahrenheit case: the unit is stored before the repaint.
                    updateWeatherDataInfo(_context, _MenuResources);
                }
                
                _MenuResources._weather_resources.txt_fragment_watchface_setting_menu_weather_todaytemp_formula.setText("C");
                
                break;
            }

            default:
                break;
        }
    }
    /**
     * description : update weather data according to formula 
     * 
     * @param _context
     */
    public static void updateWeatherDataInfo(Context _context,MenuResources _MenuResources) 
    {
        // "#.0" keeps one decimal and drops a leading zero, e.g. 3.46 gives "3.5" and 0.4 gives
        // ".4".
        DecimalFormat decimalFormat_one= new DecimalFormat("#.0");
         
        // The whole weather record is read on each call, and no null checks follow, so a missing
        // city, current info or forecast list throws.
        WeatherInfo weatherInfo = DatabaseHandler.getDatabaseInstance(_context).getCompleteWeatherInfo();
        
        //set the city information
        _MenuResources._weather_resources.txt_fragment_watchface_setting_menu_weather_todayinfo_location.setText(weatherInfo._weatherCityInfo.city_name);
        _MenuResources._weather_resources.txt_fragment_watchface_setting_menu_weather_todayinfo_datetime.setText(weatherInfo._weatherCityInfo.datetime);
        
        //set the today info
        _MenuResources._weather_resources.txt_fragment_watchface_setting_menu_weather_todayinfo_description.setText(weatherInfo.currentWeatherInfo.weather_desc);
        _MenuResources._weather_resources.txt_fragment_watchface_setting_menu_weather_todayinfo_info_min_value.setText(""+AppUtilsFunc.convertTempratureWithFormula(_context,weatherInfo.currentWeatherInfo.weather_temp_min));
        _MenuResources._weather_resources.txt_fragment_watchface_setting_menu_weather_todayinfo_info_max_value.setText(""+AppUtilsFunc.convertTempratureWithFormula(_context,weatherInfo.currentWeatherInfo.weather_temp_max));
        // The int cast truncates humidity, e.g. 67.9 is shown as "67 %".
        _MenuResources._weather_resources.txt_fragment_watchface_setting_menu_weather_todayinfo_info_humidity_value.setText((int)weatherInfo.currentWeatherInfo.humidity+" %");
        // With the format above, a wind speed of 3.46 is shown as "3.5 m/s".
        _MenuResources._weather_resources.txt_fragment_watchface_setting_menu_weather_todayinfo_info_wind_value.setText(decimalFormat_one.format(weatherInfo.currentWeatherInfo.wind_speed)+" m/s");
        
        //set the first day info
        _MenuResources._weather_resources.txt_fragment_watchface_setting_menu_weather_prediction_day1_name.setText(weatherInfo.forecastByDayList.get(1).forecast_day_name);
        // Forecast entries 1 to 3 fill the three day slots, and entry 0 is not read. The list
        // needs at least four entries, or get(3) throws IndexOutOfBoundsException.
        _MenuResources._weather_resources.txt_weather_day1_min_value.setText(""+AppUtilsFunc.convertTempratureWithFormula(_context,weatherInfo.forecastByDayList.get(1).forecast_temp_min));
        _MenuResources._weather_resources.txt_weather_day1_max_value.setText(""+AppUtilsFunc.convertTempratureWithFormula(_context,weatherInfo.forecastByDayList.get(1).forecast_temp_max));
        // Each day's icon is loaded by AppUtilsFunc into that day's image view.
        AppUtilsFunc.loadWeatherImage(_context,_MenuResources._weather_resources.img_fragment_watchface_setting_menu_weather_prediction_day1, weatherInfo.forecastByDayList.get(1).forecast_icon);
     
        //set the second day info
        _MenuResources._weather_resources.txt_fragment_watchface_setting_menu_weather_prediction_day2_name.setText(weatherInfo.forecastByDayList.get(2).forecast_day_name);
        _MenuResources._weather_resources.txt_weather_day2_min_value.setText(""+AppUtilsFunc.convertTempratureWithFormula(_context,weatherInfo.forecastByDayList.get(2).forecast_temp_min));
        _MenuResources._weather_resources.txt_weather_day2_max_value.setText(""+AppUtilsFunc.convertTempratureWithFormula(_context,weatherInfo.forecastByDayList.get(2).forecast_temp_max));
        AppUtilsFunc.loadWeatherImage(_context,_MenuResources._weather_resources.img_fragment_watchface_setting_menu_weather_prediction_day2, weatherInfo.forecastByDayList.get(2).forecast_icon);
       
        //set the three day info 
        _MenuResources._weather_resources.txt_fragment_watchface_setting_menu_weather_prediction_day3_name.setText(weatherInfo.forecastByDayList.get(3).forecast_day_name);
        _MenuResources._weather_resources.txt_weather_day3_min_value.setText(""+AppUtilsFunc.convertTempratureWithFormula(_context,weatherInfo.forecastByDayList.get(3).forecast_temp_min));
        _MenuResources._weather_resources.txt_weather_day3_max_value.setText(""+AppUtilsFunc.convertTempratureWithFormula(_context,weatherInfo.forecastByDayList.get(3).forecast_temp_max));
        AppUtilsFunc.loadWeatherImage(_context,_MenuResources._weather_resources.img_fragment_watchface_setting_menu_weather_prediction_day3, weatherInfo.forecastByDayList.get(3).forecast_icon);
        
        //set the day weather icon and ,temp
        _MenuResources._weather_resources.txt_fragment_watchface_setting_menu_weather_todaytemp_value.setText(AppUtilsFunc.convertTempratureWithFormula(_context, weatherInfo.currentWeatherInfo.weather_temp));
        AppUtilsFunc.loadWeatherImage(_context,_MenuResources._weather_resources.img_fragment_watchface_setting_menu_weather_todayinfo_weather , weatherInfo.currentWeatherInfo.weather_icon);
    
        
      
        
    }
    
    /**
     * description : when auto update on, send broadcast & send the changes
     * 		to the wear 
     * 
     * @param context
     */
    public static void onWatchSettingChange(Context context, int watchface_setting_id , long watchface_id) 
    {
        try 
        {
        	// The broadcast goes out first on every call, whatever the auto-update flag says.
        	BroadCastSender.broadCastWatchFaceSetting(context, watchface_setting_id);
        	
        	// Reads the per-watch-face flag written by changeAutoUpdateButton and
        	// initAutoUpdateButton.
        	if(AppPreferenceManagerHandler.getAutoUpdateStatusByWatchfaceID(context, watchface_id))
        	{
        		// Passes only the setting id, whereas changeAutoUpdateButton sends by watch face
        		// id.
        		WearDataHandler.sendWatchfaceSettingToWearAck(context, watchface_setting_id);
        	}
		} 
        catch (Exception e) 
        {
			// An exception from the broadcast skips the wear send, and any exception is printed
			// and swallowed.
			e.printStackTrace();
		}
            
    }
    
}
