/*
 * Shows a single article with share and favorite buttons. Intent extras give two 0-based layer
 * indices, a page number and a title prefix, and these build the resource names for the title, the
 * HTML body and the favorite key. The body is wrapped in a right-to-left styled body tag and
 * rendered in a WebView, with image markers turned into drawable image tags. The share listener
 * rebuilds a plain-text copy of the article, and the favorite listener toggles the stored mark and
 * the IsFavArt flag together.
 */
package info.allara.telegrambot;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import info.allara.telegrambot.common.AppConfiguration;
import info.allara.telegrambot.common.HelperClass;

public class HtmlFavActivity extends Activity {

	TextView tvAppName;
	TextView tvTitle;
	ImageView imgShare;
	ImageView imgFav;
	WebView wvArticle;
	Typeface tf;
	int Layer1ItemIndex;
	int Layer2ItemIndex;
	int mCurrentPage;
	String PreTitle;
	/**
	 * Mirrors whether the current article is in the stored favorites; the icon and the direction
	 * of the next favorite tap both follow it.
	 */
	Boolean IsFavArt;
	// Define font Size for article body
	AppConfiguration appConfig;
	String fontSize;
	String backColor;
	String foreColor;
	String htmlStart;
	final String mimeType = "text/html";
	final String encoding = "UTF-8";
	String htmlEnd = "</body>";
	String IMG_STR_BEGIN = "<br/><img src='file:///android_res/drawable/";
	String IMG_STR_END = "' width='100%' /><br/><br/>";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.html_fav_activity_layout);
		// Define object for using application's configurtion
		appConfig = new AppConfiguration(getApplicationContext());
		fontSize = Integer.toString(appConfig.GetArticleFontSize());
		backColor = "#CCE0E9";
		foreColor = "#000";
		// Font size comes from stored configuration and is read only once here, so a size change
		// shows only when the activity is created again.
		htmlStart = "<body dir='rtl' style='text-align:justify;font-size:"
				+ fontSize + "px;background-color:" + backColor + ";color:"
				+ foreColor + "'>";

		Layer1ItemIndex = getIntent().getExtras().getInt("Layer1ItemIndex");
		Layer2ItemIndex = getIntent().getExtras().getInt("Layer2ItemIndex");
		// The third index is used as the page number in resource names as it is, without the +1
		// applied to the two layer indices.
		mCurrentPage = getIntent().getExtras().getInt("Layer3ItemIndex");
		PreTitle = getIntent().getExtras().getString("TITLE");

		tf = Typeface.createFromAsset(getAssets(),
				"fonts/byekan.otf");
		tvAppName = (TextView) findViewById(R.id.tvAppName);
		tvAppName.setTypeface(tf);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		tvTitle.setTypeface(tf);
		wvArticle = (WebView) findViewById(R.id.wvArticle);
		imgShare = (ImageView) findViewById(R.id.imgShare);
		imgFav = (ImageView) findViewById(R.id.imgFav);

		// Layer indices are 0-based but resource names are 1-based: indices 0 and 2 with page 4
		// give "title_1_3_4". If no such string exists, getIdentifier returns 0 and getString
		// throws Resources.NotFoundException.
		String strTitle = getResources().getString(
				this.getResources().getIdentifier(
						"title_"
								+ Integer.toString(Layer1ItemIndex + 1)
								+ "_"
								+ Integer.toString(Layer2ItemIndex + 1)
								+ "_"
								+ Integer.toString(mCurrentPage),
						"string", this.getPackageName()));
		tvTitle.setText(PreTitle + " / " + strTitle);

		String strArticle = getResources().getString(
				this.getResources().getIdentifier(
						"content_"
								+ Integer.toString(Layer1ItemIndex + 1)
								+ "_"
								+ Integer.toString(Layer2ItemIndex + 1)
								+ "_"
								+ Integer.toString(mCurrentPage),
						"string", this.getPackageName()));
		// Turn image markers into HTML image tags
		strArticle = strArticle.replace("@img@", IMG_STR_BEGIN);
		strArticle = strArticle.replace("@/img@", IMG_STR_END);
		wvArticle.loadDataWithBaseURL("", htmlStart + strArticle + htmlEnd,
				mimeType, encoding, "");

		// Check whether the article is marked as favorite
		String strArticleID = "art_"
				+ Integer.toString(this.Layer1ItemIndex + 1) + "_"
				+ Integer.toString(this.Layer2ItemIndex + 1) + "_"
				+ Integer.toString(this.mCurrentPage);

		// Favorite keys use the same 1-based numbering with an "art_" prefix, such as "art_1_3_4".
		// Only the "yes" icon is set here; otherwise the icon stays as the layout defines it.
		if (HelperClass.IsFavorite(this.getApplicationContext(), strArticleID)) {
			this.IsFavArt = true;
			imgFav.setImageResource(R.drawable.fav_yes);
		} else {
			this.IsFavArt = false;
		}

		imgShare.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				String strArticle = getResources().getString(
						getResources().getIdentifier(
								"content_"
										+ Integer.toString(Layer1ItemIndex + 1)
										+ "_"
										+ Integer.toString(Layer2ItemIndex + 1)
										+ "_"
										+ Integer.toString(mCurrentPage),
								"string", getPackageName()));
				// Replace each image block with a line break
				while (strArticle.contains("@img@")) {
					strArticle = strArticle.substring(0,
							strArticle.indexOf("@img@"))
							+ "<br/>"
							+ strArticle.substring(strArticle.indexOf("@/img@")
									+ "@/img@".length());
				}
				// The length cut counts markup and is made before the footer, so the footer
				// is always sent whole.
				if (strArticle.length() > AppConfiguration.HtmlMaxShareCharCount)
					strArticle = strArticle.substring(0, AppConfiguration.HtmlMaxShareCharCount);
				// The footer uses <br/> because Html.fromHtml below turns the whole text into
				// plain text, which makes these tags into line breaks and drops the other markup.
				strArticle += "<br/>";
				strArticle += "<br/>";
				strArticle += getResources().getString(R.string.moreInfoInText);
				strArticle += " \"";
				strArticle += getResources().getString(R.string.app_name);
				strArticle += "\"";
				strArticle += "<br/>";
				strArticle += getResources().getString(R.string.downloadCaption);
				strArticle += "<br/>";
				strArticle += getResources().getString(R.string.cafebazaarAppsPublicPath);
				strArticle += getPackageName();

				// The subject and the chooser title both show the app name, and the text is sent
				// as text/plain.
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				sendIntent.putExtra(Intent.EXTRA_SUBJECT,
						getResources().getString(R.string.app_name));
				sendIntent.putExtra(Intent.EXTRA_TEXT,
						Html.fromHtml(strArticle).toString());
				startActivity(Intent.createChooser(sendIntent,
						getResources().getString(R.string.app_name)));
			}
		});

		imgFav.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				String strArticleID = "art_"
						+ Integer.toString(Layer1ItemIndex + 1) + "_"
						+ Integer.toString(Layer2ItemIndex + 1) + "_"
						+ Integer.toString(mCurrentPage);

				// Stored state, flag and icon change together, so repeated taps alternate between
				// adding and removing the same key.
				if (IsFavArt) {
					HelperClass.RemoveFromFavorite(getApplicationContext(),
							strArticleID);
					IsFavArt = false;
					imgFav.setImageResource(R.drawable.fav_no);
				} else {
					HelperClass
							.AddToFavorite(getApplicationContext(), strArticleID);
					IsFavArt = true;
					imgFav.setImageResource(R.drawable.fav_yes);
				}
			}
		});
	}
}
