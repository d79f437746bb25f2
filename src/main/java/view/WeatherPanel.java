/*
 * Builds a five-day weather forecast view: a title, then one row per day with the Italian weekday
 * name, a low/high temperature label and a condition icon, then a credit label. Day names come
 * from the local calendar, while each temperature and icon is fetched from the weather service
 * through getMinMax and getForecastIcon. Both are called only from the constructor, so the panel's
 * content is fixed once it is built. When a fetch throws JAXBException or IOException, the
 * affected label gets null text or no icon instead of stopping construction.
 */
package view;

import com.github.fedy2.weather.YahooWeatherService;
import com.github.fedy2.weather.data.Channel;
import com.github.fedy2.weather.data.Forecast;
import com.github.fedy2.weather.data.unit.DegreeUnit;

import java.awt.Font;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SpringLayout;
import javax.swing.SwingConstants;
import javax.xml.bind.JAXBException;

/**
 * This panel shows the weather forecast calling a webservice for the town of Rimini.
 */
public class WeatherPanel extends AbstractCenterPanel {

	/* PANEL SERIAL UID */
    private static final long serialVersionUID 		= 1L;
    
    /* RIMINI CITY ID */
    private static final String RIMINI_WOEID = "721639";
    
    /**
     * CONSTANTS FOR MISCELLANEOUS GAPS
     */
    private static final int FIRST_GAP				= 20;
    /**
     * Vertical gap used both between the title and the first row and between successive rows, for
     * the day-name and min/max columns alike.
     */
    private static final int NORTH_GAP				= 40;
    private static final int WEST_GAP				= 100;
    /**
     * Negative offsets are measured inward from the panel's right edge, so min/max labels end 300
     * px and icons 100 px left of it.
     */
    private static final int EAST_MINMAX_GAP		= -300;
    private static final int NORTH_ICON_GAP			= 25;
    private static final int EAST_ICON_GAP			= -100;
    private static final int NORTH_YAHOO_GAP		= 50;
    private static final int EAST_YAHOO_GAP			= -5;
					
	/* JLABELS */
	private final JLabel firstLbl;
	private final JLabel yahooLbl;
	private final JLabel dayOneLbl;
	private final JLabel dayTwoLbl;
	private final JLabel dayThreeLbl;
	private final JLabel dayFourLbl;
	private final JLabel dayFiveLbl;
	/**
	 * Each holds "low°/high°" text, or null when the fetch for that day failed.
	 */
	private final JLabel dayOneMinMaxLbl;
	private final JLabel dayTwoMinMaxLbl;
	private final JLabel dayThreeMinMaxLbl;
	private final JLabel dayFourMinMaxLbl;
	private final JLabel dayFiveMinMaxLbl;
	/**
	 * Icon-only labels, with no icon when the fetch failed or the condition text matched no known
	 * keyword.
	 */
	private final JLabel dayOneIcon;
	private final JLabel dayTwoIcon;
	private final JLabel dayThreeIcon;
	private final JLabel dayFourIcon;
	private final JLabel dayFiveIcon;

	public WeatherPanel() {
		/* GETTING CURRENT DATE */
		Date now = new Date();
		// Starts from the current time minus 30 minutes; e.g. at 00:10 on a Tuesday the calendar
		// moves to 23:40 Monday, so the first row reads "Lunedì".
		Calendar cal = Calendar.getInstance();
        cal.setTime(now);
        cal.add(Calendar.MINUTE, -30);
        
        /* CREATION OF ALL THE JLABELS */
        firstLbl = new JLabel("Previsioni meteo per la provincia di Rimini");
        yahooLbl = new JLabel("Powered by: ");
        yahooLbl.setIcon(new ImageIcon(getClass().getResource("/yahoo.png")));
        // Puts the credit text to the left of the logo icon.
        yahooLbl.setHorizontalTextPosition(SwingConstants.LEFT);
        dayOneLbl = new JLabel(getDayName(cal.get(Calendar.DAY_OF_WEEK)));
        // Each step adds one day, so the five labels show consecutive weekdays; Calendar.add
        // carries over month and year ends, e.g. 31 December plus one day becomes 1 January.
        cal.add(Calendar.DAY_OF_YEAR, 1);
        dayTwoLbl =  new JLabel(getDayName(cal.get(Calendar.DAY_OF_WEEK)));
        cal.add(Calendar.DAY_OF_YEAR, 1);
        dayThreeLbl =  new JLabel(getDayName(cal.get(Calendar.DAY_OF_WEEK)));
        cal.add(Calendar.DAY_OF_YEAR, 1);
        dayFourLbl =  new JLabel(getDayName(cal.get(Calendar.DAY_OF_WEEK)));
        cal.add(Calendar.DAY_OF_YEAR, 1);
    	dayFiveLbl =  new JLabel(getDayName(cal.get(Calendar.DAY_OF_WEEK)));
    	// Each call creates its own service and fetches the forecast again, so building the panel
    	// issues ten requests; indices 0 to 4 pick the entry of the returned list for each row.
    	dayOneMinMaxLbl = new JLabel(getMinMax(0));
    	dayTwoMinMaxLbl = new JLabel(getMinMax(1));
    	dayThreeMinMaxLbl = new JLabel(getMinMax(2));
    	dayFourMinMaxLbl = new JLabel(getMinMax(3));
    	dayFiveMinMaxLbl = new JLabel(getMinMax(4));
    	dayOneIcon = new JLabel(getForecastIcon(0));
    	dayTwoIcon = new JLabel(getForecastIcon(1));
    	dayThreeIcon = new JLabel(getForecastIcon(2));
    	dayFourIcon = new JLabel(getForecastIcon(3));
    	dayFiveIcon = new JLabel(getForecastIcon(4));
    	
    	/* SETTING THE FONT */
    	final Font font = new Font("Serif", Font.BOLD, 20);
    	// Icon labels and the credit label keep the default font.
    	firstLbl.setFont(font);
    	dayOneLbl.setFont(font);
    	dayTwoLbl.setFont(font);
    	dayThreeLbl.setFont(font);
    	dayFourLbl.setFont(font);
    	dayFiveLbl.setFont(font);
    	dayOneMinMaxLbl.setFont(font);
    	dayTwoMinMaxLbl.setFont(font);
    	dayThreeMinMaxLbl.setFont(font);
    	dayFourMinMaxLbl.setFont(font);
    	dayFiveMinMaxLbl.setFont(font);
    	
    	/* ADDING CONSTRAINTS TO POSITION COMPONENTS */
	    SpringLayout layout = new SpringLayout();

	    this.setLayout(layout);

	    // Title sits 20 px below the panel top, centred horizontally.
	    layout.putConstraint(SpringLayout.NORTH, firstLbl, FIRST_GAP, SpringLayout.NORTH, this);
	    layout.putConstraint(SpringLayout.HORIZONTAL_CENTER, firstLbl, 0, SpringLayout.HORIZONTAL_CENTER, this);
	    this.add(firstLbl);

	    
	    // Day names form a column 100 px from the left edge, the first 40 px below the title and
	    // each next one 40 px below the one above.
	    layout.putConstraint(SpringLayout.NORTH, dayOneLbl, NORTH_GAP, SpringLayout.SOUTH, firstLbl);
	    layout.putConstraint(SpringLayout.WEST, dayOneLbl, WEST_GAP, SpringLayout.WEST, this);
	    this.add(dayOneLbl);	    
	    layout.putConstraint(SpringLayout.NORTH, dayTwoLbl, NORTH_GAP, SpringLayout.SOUTH, dayOneLbl);
	    layout.putConstraint(SpringLayout.WEST, dayTwoLbl, WEST_GAP, SpringLayout.WEST, this);
	    this.add(dayTwoLbl);
	    layout.putConstraint(SpringLayout.NORTH, dayThreeLbl, NORTH_GAP, SpringLayout.SOUTH, dayTwoLbl);
	    layout.putConstraint(SpringLayout.WEST, dayThreeLbl, WEST_GAP, SpringLayout.WEST, this);
	    this.add(dayThreeLbl);  
	    layout.putConstraint(SpringLayout.NORTH, dayFourLbl, NORTH_GAP, SpringLayout.SOUTH, dayThreeLbl);
	    layout.putConstraint(SpringLayout.WEST, dayFourLbl, WEST_GAP, SpringLayout.WEST, this);
	    this.add(dayFourLbl);	    
	    layout.putConstraint(SpringLayout.NORTH, dayFiveLbl, NORTH_GAP, SpringLayout.SOUTH, dayFourLbl);
	    layout.putConstraint(SpringLayout.WEST, dayFiveLbl, WEST_GAP, SpringLayout.WEST, this);
	    this.add(dayFiveLbl);
	    
	    // Min/max labels repeat the same 40 px chain, each anchored to the label above it in its
	    // own column, with right edges 300 px in from the panel's right edge.
	    layout.putConstraint(SpringLayout.NORTH, dayOneMinMaxLbl, NORTH_GAP, SpringLayout.SOUTH, firstLbl);
	    layout.putConstraint(SpringLayout.EAST, dayOneMinMaxLbl, EAST_MINMAX_GAP, SpringLayout.EAST, this);
	    this.add(dayOneMinMaxLbl);
	    layout.putConstraint(SpringLayout.NORTH, dayTwoMinMaxLbl, NORTH_GAP, SpringLayout.SOUTH, dayOneMinMaxLbl);
	    layout.putConstraint(SpringLayout.EAST, dayTwoMinMaxLbl, EAST_MINMAX_GAP, SpringLayout.EAST, this);
	    this.add(dayTwoMinMaxLbl);
	    layout.putConstraint(SpringLayout.NORTH, dayThreeMinMaxLbl, NORTH_GAP, SpringLayout.SOUTH, dayTwoMinMaxLbl);
	    layout.putConstraint(SpringLayout.EAST, dayThreeMinMaxLbl, EAST_MINMAX_GAP, SpringLayout.EAST, this);
	    this.add(dayThreeMinMaxLbl);
	    layout.putConstraint(SpringLayout.NORTH, dayFourMinMaxLbl, NORTH_GAP, SpringLayout.SOUTH, dayThreeMinMaxLbl);
	    layout.putConstraint(SpringLayout.EAST, dayFourMinMaxLbl, EAST_MINMAX_GAP, SpringLayout.EAST, this);
	    this.add(dayFourMinMaxLbl);
	    layout.putConstraint(SpringLayout.NORTH, dayFiveMinMaxLbl, NORTH_GAP, SpringLayout.SOUTH, dayFourMinMaxLbl);
	    layout.putConstraint(SpringLayout.EAST, dayFiveMinMaxLbl, EAST_MINMAX_GAP, SpringLayout.EAST, this);
	    this.add(dayFiveMinMaxLbl);
	    
	    layout.putConstraint(SpringLayout.NORTH, dayOneIcon, NORTH_ICON_GAP, SpringLayout.SOUTH, firstLbl);
	    layout.putConstraint(SpringLayout.EAST, dayOneIcon, EAST_ICON_GAP, SpringLayout.EAST, this);
	    this.add(dayOneIcon);
	    // Each icon is anchored to the previous row's day label, not the previous icon: with
	    // NORTH_GAP 40 and NORTH_ICON_GAP 25, icon n starts 15 px above the top of row n's text
	    // whatever the icon height; the first icon does the same against the title.
	    layout.putConstraint(SpringLayout.NORTH, dayTwoIcon, NORTH_ICON_GAP, SpringLayout.SOUTH, dayOneLbl);
	    layout.putConstraint(SpringLayout.EAST, dayTwoIcon, EAST_ICON_GAP, SpringLayout.EAST, this);
	    this.add(dayTwoIcon);
	    layout.putConstraint(SpringLayout.NORTH, dayThreeIcon, NORTH_ICON_GAP, SpringLayout.SOUTH, dayTwoLbl);
	    layout.putConstraint(SpringLayout.EAST, dayThreeIcon, EAST_ICON_GAP, SpringLayout.EAST, this);
	    this.add(dayThreeIcon);
	    layout.putConstraint(SpringLayout.NORTH, dayFourIcon, NORTH_ICON_GAP, SpringLayout.SOUTH, dayThreeLbl);
	    layout.putConstraint(SpringLayout.EAST, dayFourIcon, EAST_ICON_GAP, SpringLayout.EAST, this);
	    this.add(dayFourIcon);
	    layout.putConstraint(SpringLayout.NORTH, dayFiveIcon, NORTH_ICON_GAP, SpringLayout.SOUTH, dayFourLbl);
	    layout.putConstraint(SpringLayout.EAST, dayFiveIcon, EAST_ICON_GAP, SpringLayout.EAST, this);
	    this.add(dayFiveIcon);
	    
	    // Credit is placed 50 px under the last icon, 5 px in from the right edge.
	    layout.putConstraint(SpringLayout.NORTH, yahooLbl, NORTH_YAHOO_GAP, SpringLayout.SOUTH, dayFiveIcon);
	    layout.putConstraint(SpringLayout.EAST, yahooLbl, EAST_YAHOO_GAP, SpringLayout.EAST, this);
	    this.add(yahooLbl);
	}
	
	/**
	 * RETURNS THE ITALIAN NAME OF THE DAY
	 * @param day NUMBER OF THE DAY
	 * @return DAY NAME IN ITALIAN
	 */
	private String getDayName(final int day) {
		// Calendar weekday constants run from SUNDAY = 1 to SATURDAY = 7; any other value yields
		// "Errore".
		switch (day) {
		case Calendar.SUNDAY:
			return "Domenica";
		case Calendar.MONDAY:
			return "Lunedì";
		case Calendar.TUESDAY:
			return "Martedì";
		case Calendar.WEDNESDAY:
			return "Mercoledì";
		case Calendar.THURSDAY:
			return "Giovedì";
		case Calendar.FRIDAY:
			return "Venerdì";
		case Calendar.SATURDAY:
			return "Sabato";
		default:
			return "Errore";
		}
	}
	
	/**
	 * RETURNS THE MIN/MAX FORECAST TEMPERATURE
	 * 
	 * @param day WHICH FORECAST THE FUNCTION NEEDS TO RETRIEVE
	 * @return MIN/MAX FORECAST TEMPERATURE
	 */
	private String getMinMax(int day) {
		/* CALLING YAHOO WEBSERVICE TO GET THE FORECAST */
		final YahooWeatherService service;
		// A new service is created and the whole forecast fetched on every call; day must be a
		// valid index into the returned forecast list.
		try {
			service = new YahooWeatherService();
			final Channel channel = service.getForecast(RIMINI_WOEID, DegreeUnit.CELSIUS);
			final List<Forecast> forecastList = channel.getItem().getForecasts();
			
			// With a low of 12 and a high of 20 the text is "12°/20°".
			return (forecastList.get(day).getLow() + "°/" + forecastList.get(day).getHigh() + "°");
		} catch (JAXBException | IOException e) {
			// A failure to reach or parse the service gives null, which the JLabel shows as empty
			// text.
			return null;
		}
	}
	
	/**
	 * RETURNS THE ICON TO SHOW INSTEAD OF THE FORECAST DESCRIPTION
	 * 
	 * @param day WHICH FORECAST THE FUNCTION NEEDS TO RETRIEVE
	 * @return ICON TO SHOW
	 */
	private Icon getForecastIcon(int day) {
		/* CALLING YAHOO WEBSERVICE TO GET THE FORECAST */
		final YahooWeatherService service;
		try {
			service = new YahooWeatherService();
			final Channel channel = service.getForecast(RIMINI_WOEID, DegreeUnit.CELSIUS);
			final List<Forecast> forecastList = channel.getItem().getForecasts();
			final String weatherCondition = forecastList.get(day).getText();
			// Keywords are tested in order and the first match decides, with case-sensitive
			// matching: "Snow Showers" gets the snow icon because Snow is tested before Showers,
			// "Scattered Thunderstorms" gets thunder, and "Partly Cloudy" has to come before the
			// general Cloud test or it would get the cloudy icon.
			if (weatherCondition.contains("Sunny") || weatherCondition.contains("Clear")) {
				return new ImageIcon(getClass().getResource("/sunny.png"));
			} else if (weatherCondition.contains("Snow")) {
				return new ImageIcon(getClass().getResource("/snow.png"));
			} else if (weatherCondition.contains("Fog")) {
				return new ImageIcon(getClass().getResource("/fog.png"));
			} else if (weatherCondition.contains("Thunder")) {
				return new ImageIcon(getClass().getResource("/thunder.png"));
			} else if (weatherCondition.contains("Partly Cloudy")) {
				return new ImageIcon(getClass().getResource("/partly_cloudy.png"));
			} else if (weatherCondition.contains("Showers") || weatherCondition.contains("Rain")) {
				return new ImageIcon(getClass().getResource("/rainy.png"));
			} else if (weatherCondition.contains("Cloud")) {
				// Reached by texts such as "Mostly Cloudy" that contain Cloud but none of the
				// earlier keywords.
				return new ImageIcon(getClass().getResource("/cloudy.png"));
			}
		} catch (JAXBException | IOException e) {
			// Same failure handling as getMinMax: a null icon leaves the label blank.
			return null;
		}
		// A condition text matching no keyword, such as "Windy", also gives no icon.
		return null;
	}

}
