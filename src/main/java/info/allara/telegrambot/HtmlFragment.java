/*
 * One page of the article pager, showing a single article with share and favorite buttons.
 * onCreate reads the fragment arguments (a page number, two 0-based layer indices and a title
 * prefix) and builds the styled HTML opening tag. onCreateView, which the fragment lifecycle runs
 * afterwards, inflates the layout and uses those values to look up the title and body strings by
 * name. It also renders the body in a WebView and sets up the listeners. The share listener sends
 * a plain-text copy of the article, and the favorite listener toggles the stored mark through
 * HelperClass and keeps IsFavArt and the icon in step.
 */
package info.allara.telegrambot;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import info.allara.telegrambot.common.AppConfiguration;
import info.allara.telegrambot.common.HelperClass;

public class HtmlFragment extends Fragment {

	TextView tvAppName;
	TextView tvTitle;
	ImageView imgShare;
	ImageView imgFav;
	WebView wvArticle;
	Typeface tf;
	int Layer1ItemIndex;
	int Layer2ItemIndex;
	String PreTitle;
	int mCurrentPage;
	/**
	 * Tracks whether this page's article is in the stored favorites; it is set in onCreateView and
	 * flipped by the favorite listener.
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

		// Define object for using application's configurtion
		appConfig = new AppConfiguration(getActivity().getApplicationContext());

		// Set font size in HTML webview
		fontSize = Integer.toString(appConfig.GetArticleFontSize());
		// The colors are fixed; only the font size comes from stored configuration, and it is read
		// once when the fragment is created.
		backColor = "#CCE0E9";
		foreColor = "#000";
		htmlStart = "<body dir='rtl' style='text-align:justify;font-size:"
				+ fontSize + "px;background-color:" + backColor + ";color:"
				+ foreColor + "'>";

		// getArguments() is null when no arguments were set, so the code that creates this
		// fragment must supply the bundle before it is attached.
		Bundle data = getArguments();
		// A missing page number falls back to 0, and the two layer indices below also fall back to
		// 0 through getInt's own default.
		mCurrentPage = data.getInt("current_page", 0);

		Layer1ItemIndex = data.getInt("layer_1_index");
		Layer2ItemIndex = data.getInt("layer_2_index");
		PreTitle = data.getString("TITLE");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Passing false keeps the inflater from attaching the view to the container, because the
		// fragment manager adds the returned view itself.
		View v = inflater.inflate(R.layout.html_fragment_layout, container,
				false);

		tf = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/byekan.otf");
		tvAppName = (TextView) v.findViewById(R.id.tvAppName);
		tvAppName.setTypeface(tf);
		tvTitle = (TextView) v.findViewById(R.id.tvTitle);
		tvTitle.setTypeface(tf);
		wvArticle = (WebView) v.findViewById(R.id.wvArticle);
		imgShare = (ImageView) v.findViewById(R.id.imgShare);
		imgFav = (ImageView) v.findViewById(R.id.imgFav);

		// Names are 1-based for the layers and use the page number as it is: layer indices 1 and 0
		// on page 2 give "title_2_1_2". A name with no matching string makes getIdentifier return
		// 0, and getString then throws.
		String strTitle = getResources().getString(
				this.getResources().getIdentifier(
						"title_"
								+ Integer.toString(this.Layer1ItemIndex + 1)
								+ "_"
								+ Integer.toString(this.Layer2ItemIndex + 1)
								+ "_"
								+ Integer.toString(this.mCurrentPage),
						"string", this.getActivity().getPackageName()));
		tvTitle.setText(PreTitle + " / " + strTitle);

		String strArticle = getResources().getString(
				this.getResources().getIdentifier(
						"content_"
								+ Integer.toString(this.Layer1ItemIndex + 1)
								+ "_"
								+ Integer.toString(this.Layer2ItemIndex + 1)
								+ "_"
								+ Integer.toString(this.mCurrentPage),
						"string", this.getActivity().getPackageName()));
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

		// Uses the hosting activity as the context, so the fragment must be attached when its view
		// is built.
		if (HelperClass.IsFavorite(this.getActivity(), strArticleID)) {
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
								"string", getActivity().getPackageName()));
				// Replace each image block with a line break
				while (strArticle.contains("@img@")) {
					strArticle = strArticle.substring(0,
							strArticle.indexOf("@img@"))
							+ "<br/>"
							+ strArticle.substring(strArticle.indexOf("@/img@")
									+ "@/img@".length());
				}
				// The length cut counts markup and comes before the footer, so the footer
				// is always whole.
				if (strArticle.length() > AppConfiguration.HtmlMaxShareCharCount)
					strArticle = strArticle.substring(0, AppConfiguration.HtmlMaxShareCharCount);
				// These <br/> tags become line breaks when Html.fromHtml turns the whole text into
				// plain text below.
				strArticle += "<br/>";
				strArticle += "<br/>";
				strArticle += getActivity().getResources().getString(R.string.moreInfoInText);
				strArticle += " \"";
				strArticle += getActivity().getResources().getString(R.string.app_name);
				strArticle += "\"";
				strArticle += "<br/>";
				strArticle += getActivity().getResources().getString(R.string.downloadCaption);
				strArticle += "<br/>";
				strArticle += getActivity().getResources().getString(R.string.cafebazaarAppsPublicPath);
				strArticle += getActivity().getPackageName();

				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				sendIntent.putExtra(Intent.EXTRA_SUBJECT,
						getResources().getString(R.string.app_name));
				sendIntent.putExtra(Intent.EXTRA_TEXT,
						Html.fromHtml(strArticle).toString());
				// Sends the text through a chooser titled with the app name, so the user picks the
				// receiving app each time.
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

				// Storage, flag and icon change together, so repeated taps alternate between
				// adding and removing the same "art_" key.
				if (IsFavArt) {
					HelperClass.RemoveFromFavorite(getActivity(),
							strArticleID);
					IsFavArt = false;
					imgFav.setImageResource(R.drawable.fav_no);
				} else {
					HelperClass
							.AddToFavorite(getActivity(), strArticleID);
					IsFavArt = true;
					imgFav.setImageResource(R.drawable.fav_yes);
				}
			}
		});

		return v;
	}
}
