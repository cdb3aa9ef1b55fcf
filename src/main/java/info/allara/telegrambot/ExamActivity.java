package info.allara.telegrambot;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RadioGroup;

import info.allara.telegrambot.common.AppConfiguration;

/**
 * Exam screen: onCreate sets the layout and builds the HTML body style from the configured font
 * size.
 */
public class ExamActivity   extends Activity{
	
	// Define font Size for article body
	AppConfiguration appConfig;
	String fontSize;
	String backColor;
	String foreColor;
	String htmlStart;
	
	// Define variables to set data on activity
	int TestID;
	String[] questionText;
	int[] answerPoint;
	int questionCount;
	int answerCount;
	// Define variable in order to keep selected question index
	int SelectedQuestionIndex;
	// Define wvDecription object
	WebView wvDescription;
	// Define webview object for showing question
	WebView wvQuestion;
	// Define radioGroup in order to keep question options
	RadioGroup rbgAnswerGroup;
	// Define Button next for navigating to other question(s)
	Button btnNext;
	// Define Button Start
	Button btnStart;
	// Define variable to keep SumOfPoint from ansewred question(s)
	int SumOfPoint;
	final String mimeType = "text/html";
	final String encoding = "UTF-8";
	String htmlEnd   = "</body>";
	String htmlText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.exam_activity_layout);
		
		// Define object for using application's configurtion
		appConfig = new AppConfiguration(getApplicationContext());
		fontSize = Integer.toString(appConfig.GetArticleFontSize());
		backColor = "#CCE0E9";
		foreColor = "#000";
		// Built once per onCreate, so a changed font size shows only after the activity is
		// recreated. With size 18 the style holds "font-size:18px", and dir='rtl' lays the text
		// right to left.
		htmlStart = "<body dir='rtl' style='text-align:justify;font-size:" + fontSize + "px;background-color:" + backColor + ";color:" + foreColor + "'>";


	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.exam, menu);
		// Returning true shows the inflated menu.
		return true;
	}

}
