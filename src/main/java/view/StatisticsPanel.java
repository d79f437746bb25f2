package view;

import java.awt.Dimension;
import java.awt.Font;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.SpringLayout;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.DefaultCategoryDataset;

/**
 * This panel shows the statistics in the form of a 3D bar
 * chart from the data grouped by day.
 */
public class StatisticsPanel extends AbstractCenterPanel {

	/* PANEL SERIAL UID */
    private static final long serialVersionUID 				= 1L;
    
    /* CONSTANT FOR FONT SIZE */
    private static final int FONT_SIZE						= 20;
	
    /* CHART PANEL */
    private final ChartPanel chartPanel;
    
    /* SCROLL PANEL NEEDED IN CASE THE AMOUNT OF DAYS IS TOO BIG */
    private final JScrollPane scrollPane;
    
    /* JLABEL WITH A DESCRIPTION OF THE VIEW */
    private final JLabel firstLbl;
    
	/**
	 * cashMap must not be null; its size also sets the chart width.
	 */
	public StatisticsPanel(Map<Calendar, Integer> cashMap) {
		/* DATE FORMAT FOR WHAT IS NEEDED TO BE SHOWN IN THE X-AXIS */
		SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy",Locale.ITALY);
		
		/* CREATION OF THE DATASET FROM THE MAP CONTAINING THE MONEY DATA */
		DefaultCategoryDataset dataset = new DefaultCategoryDataset();
		for (Map.Entry<Calendar, Integer> e: cashMap.entrySet()) {
			// Each date string is a category key. Two Calendar keys on the same day but at
			// different times overwrite each other, so only the last value seen survives. Bars
			// follow the map's iteration order, so dates are in date order only if the map keeps
			// them that way.
			dataset.setValue(e.getValue(), "Incasso", df.format(e.getKey().getTime()));
		}
		
		/* CREATION OF THE CHART */
		final JFreeChart chart = ChartFactory.createBarChart3D(
			"",		           /* TITLE */
			"Data",                /* X-Axis label */
			"Incasso (€)",   	   /* Y-Axis label */
			dataset,        	   /* dataset */
			PlotOrientation.VERTICAL,
			false,                 /* include LEGEND */
			true,                  /* tooltips */
			false                  /* urls */
		);
		
		/* INITIALIZATTION OF CHART PANEL AND SCROLL PANE */
		chartPanel = new ChartPanel(chart);
		// The chart is 100 pixels wide per day, so 30 days give a 3000-pixel chart that scrolls
		// horizontally. An empty map gives width 0.
		chartPanel.setPreferredSize(new Dimension(cashMap.size()*100, 350));
		
		scrollPane = new JScrollPane(chartPanel);
	
		/* INITIALIZATION OF THE FIRST LABEL */
		firstLbl = new JLabel("Andamento degli incassi");
		
		/* SETTING THE FONT FOR THE LABEL */
		final Font font = new Font("Serif", Font.BOLD, FONT_SIZE);
		firstLbl.setFont(font);
		
		/* SETTING X-AXIS AND Y-AXIS FONT TO 10 AND ADDITIONAL CHART PROPERTIES */
		CategoryPlot plot = (CategoryPlot) chart.getPlot();
    	CategoryAxis categoryAxis = plot.getDomainAxis();
    	categoryAxis.setTickLabelFont(new Font("Serif", Font.PLAIN, 10));
    	plot.getRangeAxis().setTickLabelFont(new Font("Serif", Font.PLAIN, 10));
    	// A ratio above 1 allows each date label to be up to 1.9 times the width of its bar slot
    	// before it is cut.
    	categoryAxis.setMaximumCategoryLabelWidthRatio(1.9f);
    	categoryAxis.setLowerMargin(0.01);
    	categoryAxis.setUpperMargin(0.05);
		
        /* ADDING CONSTRAINTS TO POSITION COMPONENTS */
	    SpringLayout layout = new SpringLayout();

	    this.setLayout(layout);
	    
	    /* SETTING THE FIRST LABEL AND THE CHART CONSTRAINTS */
	    layout.putConstraint(SpringLayout.NORTH, firstLbl, 0, SpringLayout.NORTH, this);
	    layout.putConstraint(SpringLayout.HORIZONTAL_CENTER, firstLbl, 0, SpringLayout.HORIZONTAL_CENTER, this);
	    this.add(firstLbl);
	    
	    layout.putConstraint(SpringLayout.WEST, scrollPane, 0, SpringLayout.WEST, this);
	    layout.putConstraint(SpringLayout.NORTH, scrollPane, 5, SpringLayout.SOUTH, firstLbl);
	    layout.putConstraint(SpringLayout.EAST, scrollPane, 0, SpringLayout.EAST, this);
	    // The chart area ends at a fixed 450 pixels from the top, whatever the label height.
	    layout.putConstraint(SpringLayout.SOUTH, scrollPane, 450, SpringLayout.NORTH, this);
	    this.add(scrollPane);
	}

}
