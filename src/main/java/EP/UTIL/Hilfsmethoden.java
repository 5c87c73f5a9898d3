/*
 * Static helpers shared by the UI. They open a URL in a browser, build a calendar set to midnight
 * of a date, format a date as day.month.year, and build panels with large plus and minus buttons.
 * The button builders store the buttons they create in the static fields tPlus and tMinus. A
 * caller therefore has to read those fields right after the builder call, before another call
 * replaces them.
 */
package EP.UTIL;

import EP.Main;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Desktop;
import java.awt.Font;
import java.awt.Insets;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * gemeinsam benötigte Methoden
 *
 *
 */
public class Hilfsmethoden 
{
	/**
	 * Overwritten by every call to getButtonPlus or getPlusMinus, so only the most recently built
	 * plus button is reachable here.
	 */
	public static JButton tPlus;
	/**
	 * Overwritten by every call to getButtonMinus or getPlusMinus.
	 */
	public static JButton tMinus;
 
	/**
	 * Öffnet die URL im Standardbrowser
	 */
	public static void vBrowserOeffnen(URL tURL)
	{
		// Prefers the platform Desktop API. A failing browse call is caught and ignored, so the
		// method returns without any sign of failure.
		if(Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
		{
		    Desktop desktop = Desktop.getDesktop();
		    try 
		    {
		        desktop.browse(tURL.toURI());
		    } 
		    catch (IOException | URISyntaxException e){
		    }
		}
		else
		{
			Runtime runtime = Runtime.getRuntime();
	    String os = System.getProperty("os.name").toLowerCase();
	    String stURL = tURL.toString();
	    
	    try
	    {
        // Falls back on os.name: Windows hands the URL to rundll32, macOS to open, and Unix-like
        // systems to a shell chain. Any other system does nothing.
        if (os.indexOf( "win" ) >= 0) 
        {
            runtime.exec( "rundll32 url.dll,FileProtocolHandler " + stURL);
        }
        else if (os.indexOf( "mac" ) >= 0) 
        {
            runtime.exec( "open " + stURL);
        }
        else if (os.indexOf( "nix") >=0 || os.indexOf( "nux") >=0 || os.indexOf( "aix" ) >= 0 )
        {
            String[] browsers = { "epiphany", "firefox", "mozilla", "konqueror", "netscape", "opera", "links", "lynx" };

            // die URL wird als Parameter $1 übergeben, nicht in den Befehl eingesetzt
            StringBuffer cmd = new StringBuffer();
            // Builds epiphany "$1" || firefox "$1" and so on, so the shell tries each browser in
            // turn and stops at the first one that exits successfully.
            for (int i=0; i<browsers.length; i++)
              cmd.append( (i==0  ? "" : " || " ) + browsers[i] +" \"$1\" " );

            // The second "sh" becomes $0 inside the script, which makes stURL arrive as $1.
            runtime.exec(new String[] { "sh", "-c", cmd.toString(), "sh", stURL });
        }
      }
      catch(IOException e){}
			
		}
	}
	
	// Kalender zum Startdatum, Uhrzeit auf 0 Uhr gesetzt
	public static Calendar tErstelleNeuenKalender(Date tStartdatum)
	{
		Calendar tReturn = new GregorianCalendar();
		
		tReturn.setTime(tStartdatum);
		// HOUR is the 12-hour field, so HOUR 0 together with AM_PM set to AM gives midnight; for
		// example, a time of 14:30 becomes 00:00 on the same day.
		tReturn.set(Calendar.HOUR, 0);
		tReturn.set(Calendar.MINUTE, 0);
		tReturn.set(Calendar.SECOND, 0);
		tReturn.set(Calendar.MILLISECOND, 0);
		tReturn.set(Calendar.AM_PM, Calendar.AM);
		return tReturn;
	}
	
	/**
	 * liest aus GregorianCalendar ein Datum im Format T.M.JJJJ aus
	 * @param tKalender Kalender, der ein Datum enthält
	 * @return Datum im Format T.M.JJJJ
	 */
	public static String stLeseDatumKurzAus(GregorianCalendar tKalender)
	{
		String stReturn = "";
		// MONTH counts from 0, hence the +1. No leading zeros are added, so day 7 with MONTH 0
		// gives "7.1." followed by the year.
		stReturn = (tKalender.get(Calendar.DAY_OF_MONTH) + "." + (tKalender.get(Calendar.MONTH) + 1) + "." + tKalender.get(Calendar.YEAR));
		return stReturn;
	}
	
	public static JPanel getButtonMinus() {
		JPanel tReturn = new JPanel (new BorderLayout());
		tMinus = new JButton (Main.gettSprache().stMinus);
		tMinus.setMargin(new Insets(0, 0, 0, 0));
		tMinus.setFont(new Font("sanserif",Font.BOLD,26));
		tMinus.setBackground(Color.white);
		tMinus .setForeground(Color.red);
		// The empty label fills NORTH, so the minus button sits in SOUTH, the same place it takes
		// in getPlusMinus.
		tReturn.add(new JLabel(), BorderLayout.NORTH);
		tReturn.add(tMinus,BorderLayout.SOUTH);
		return tReturn;
	}
	
	public static JPanel getButtonPlus() {
		JPanel tReturn = new JPanel (new BorderLayout());
		tPlus = new JButton (Main.gettSprache().stPlus);
		tPlus.setMargin(new Insets(0, 0, 0, 0));
		tPlus.setFont(new Font("sanserif",Font.BOLD,26));
		tPlus.setBackground(Color.white);
		tPlus.setForeground(Color.green);
		tReturn.add(tPlus,BorderLayout.NORTH);
		
		return tReturn;
	}
	
	public static JPanel getPlusMinus() {
		JPanel tReturn = new JPanel (new BorderLayout());
		tPlus=new JButton(Main.gettSprache().stPlus);
		tPlus.setMargin(new Insets(0, 0, 0, 0));
		tPlus.setFont(new Font("sanserif",Font.BOLD,26));
		tPlus.setBackground(Color.white);
		tPlus.setForeground(Color.green);
		tMinus=new JButton(Main.gettSprache().stMinus);
		tMinus.setMargin(new Insets(0, 0, 0, 0));
		tMinus.setFont(new Font("sanserif",Font.BOLD,26));
		tMinus.setBackground(Color.white);
		tMinus.setForeground(Color.red);
		tReturn.add(tPlus,BorderLayout.NORTH);
		tReturn.add(tMinus,BorderLayout.SOUTH);
		return  tReturn;
	}
}
