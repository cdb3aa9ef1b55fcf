/*
 * Shows a screen of Telegram sticker-pack buttons, plus buttons for a learning screen and for
 * going back. Every StickerPack...Click handler follows one pattern. It builds an ACTION_VIEW
 * intent for a telegram.me/addstickers/<name> link, pins it to the Telegram app's package and
 * starts it. If that app is missing, it shows a long toast instead of crashing. The handlers keep
 * no fields and share no state, so each tap is independent and the order of taps does not matter.
 */
package info.allara.telegrambot;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

/**
 * Holds no instance fields, so nothing has to survive a rotation or process restart. onCreate only
 * sets up the window and layout, and all behaviour lives in the public click handlers, which
 * Android calls on the UI thread.
 */
public class TelegramStickerActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView. Window features have to be requested before content is
		// added, and calling it afterwards makes the framework throw an AndroidRuntimeException.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Inflates the screen. The public void methods taking a single View below have the exact
		// signature Android needs for handlers named in a layout's android:onClick attribute.
		// Renaming one, or changing its parameters, breaks that binding at tap time rather than at
		// compile time.
		setContentView(R.layout.telegram_sticker_activity);
	}

	
	/**
	 * Opens the in-app learning screen with an explicit intent that names the target class. It
	 * needs no package filter or catch block, but the target activity still has to be declared in
	 * the manifest for startActivity to resolve it.
	 */
	public void telegramStickerLearningClick(View v){
		// TelegramStickerActivity.this and plain this are the same object here, because the method
		// is not inside an inner class. Either one works as the Context for the explicit intent.
		Intent i = new Intent(TelegramStickerActivity.this,TelegramStickerLearningActivity.class);
		startActivity(i);
	}

	/**
	 * The View argument is ignored, so the same handler could be shared by several views without
	 * any change in behaviour. The only data that differs between the sticker handlers is the pack
	 * name at the end of the URL.
	 */
	public void StickerPackOneClick(View v) {
		try {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://telegram.me/addstickers/PersianSerial"));
			// Restricting the intent to the org.telegram.messenger package means only the Telegram
			// app may handle it. Without this line, Android could offer a browser or a chooser for
			// the https link instead of opening Telegram directly.
			i.setPackage("org.telegram.messenger");
			// With the package set and Telegram not installed, no activity matches the intent.
			// startActivity then throws ActivityNotFoundException synchronously, which is why the
			// call sits inside the try block.
			startActivity(i);
		} catch (ActivityNotFoundException e) {
			// Uses the activity as the toast's Context and LENGTH_LONG so the two-line message
			// stays visible long enough to read. The Persian text tells the user Telegram is not
			// installed and asks them to install it before adding stickers. The \n splits it
			// across two lines.
			Toast.makeText(
					this,
					"برنامه تلگرام بر روی دستگاه شما نصب نیست\n"
							+ "لطفاً ابتدا تلگرام را نصب کنید سپس اقدام به افزودن استیکر کنید!",
					Toast.LENGTH_LONG).show();
			// Prints the stack trace to standard error, which appears in logcat. The user sees
			// only the toast, and the activity keeps running.
			e.printStackTrace();
		}
	}

	/**
	 * Identical to StickerPackOneClick except for the pack name. Any change to the error handling
	 * or the target package has to be repeated in every StickerPack...Click method, since they
	 * share no helper.
	 */
	public void StickerPackTwoClick(View v) {
		try {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://telegram.me/addstickers/sample_artist_pack"));
			i.setPackage("org.telegram.messenger");
			startActivity(i);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(
					this,
					"برنامه تلگرام بر روی دستگاه شما نصب نیست\n"
							+ "لطفاً ابتدا تلگرام را نصب کنید سپس اقدام به افزودن استیکر کنید!",
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}
	
	public void StickerPackThreeClick(View v) {
		try {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://telegram.me/addstickers/khaterat"));
			i.setPackage("org.telegram.messenger");
			startActivity(i);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(
					this,
					"برنامه تلگرام بر روی دستگاه شما نصب نیست\n"
							+ "لطفاً ابتدا تلگرام را نصب کنید سپس اقدام به افزودن استیکر کنید!",
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}
	
	/**
	 * Same pattern, opening the Qonfars pack. Only ActivityNotFoundException is caught, so any
	 * other runtime exception from startActivity still propagates to the framework.
	 */
	public void StickerPackFourClick(View v) {
		try {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://telegram.me/addstickers/Qonfars"));
			i.setPackage("org.telegram.messenger");
			startActivity(i);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(
					this,
					"برنامه تلگرام بر روی دستگاه شما نصب نیست\n"
							+ "لطفاً ابتدا تلگرام را نصب کنید سپس اقدام به افزودن استیکر کنید!",
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}
	/**
	 * Each handler stands alone, so adding a pack means copying one of these methods, changing its
	 * name and URL, and naming the new method from a view in the layout.
	 */
	public void StickerPackFiveClick(View v) {
		try {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://telegram.me/addstickers/ninijuni"));
			i.setPackage("org.telegram.messenger");
			startActivity(i);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(
					this,
					"برنامه تلگرام بر روی دستگاه شما نصب نیست\n"
							+ "لطفاً ابتدا تلگرام را نصب کنید سپس اقدام به افزودن استیکر کنید!",
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}
	public void StickerPackSixClick(View v) {
		try {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://telegram.me/addstickers/SHREK01"));
			i.setPackage("org.telegram.messenger");
			startActivity(i);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(
					this,
					"برنامه تلگرام بر روی دستگاه شما نصب نیست\n"
							+ "لطفاً ابتدا تلگرام را نصب کنید سپس اقدام به افزودن استیکر کنید!",
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}
	public void StickerPackSevenClick(View v) {
		try {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://telegram.me/addstickers/viberfinal"));
			i.setPackage("org.telegram.messenger");
			startActivity(i);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(
					this,
					"برنامه تلگرام بر روی دستگاه شما نصب نیست\n"
							+ "لطفاً ابتدا تلگرام را نصب کنید سپس اقدام به افزودن استیکر کنید!",
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}
	/**
	 * The pack name is passed through Uri.parse unchanged. Underscores, as in this name, are valid
	 * path characters and need no escaping.
	 */
	public void StickerPackEightClick(View v) {
		try {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://telegram.me/addstickers/sticker_emoji_by_artist"));
			i.setPackage("org.telegram.messenger");
			startActivity(i);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(
					this,
					"برنامه تلگرام بر روی دستگاه شما نصب نیست\n"
							+ "لطفاً ابتدا تلگرام را نصب کنید سپس اقدام به افزودن استیکر کنید!",
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}
	public void StickerPackNineClick(View v) {
		try {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://telegram.me/addstickers/molana"));
			i.setPackage("org.telegram.messenger");
			startActivity(i);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(
					this,
					"برنامه تلگرام بر روی دستگاه شما نصب نیست\n"
							+ "لطفاً ابتدا تلگرام را نصب کنید سپس اقدام به افزودن استیکر کنید!",
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}
	public void StickerPackTenClick(View v) {
		try {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://telegram.me/addstickers/ArtistSticker_pack01_flowers"));
			i.setPackage("org.telegram.messenger");
			startActivity(i);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(
					this,
					"برنامه تلگرام بر روی دستگاه شما نصب نیست\n"
							+ "لطفاً ابتدا تلگرام را نصب کنید سپس اقدام به افزودن استیکر کنید!",
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}
	public void StickerPackElevenClick(View v) {
		try {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://telegram.me/addstickers/artist_pack_a"));
			i.setPackage("org.telegram.messenger");
			startActivity(i);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(
					this,
					"برنامه تلگرام بر روی دستگاه شما نصب نیست\n"
							+ "لطفاً ابتدا تلگرام را نصب کنید سپس اقدام به افزودن استیکر کنید!",
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}
	public void StickerPackTwelveClick(View v) {
		try {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://telegram.me/addstickers/Bigli_Migli"));
			i.setPackage("org.telegram.messenger");
			startActivity(i);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(
					this,
					"برنامه تلگرام بر روی دستگاه شما نصب نیست\n"
							+ "لطفاً ابتدا تلگرام را نصب کنید سپس اقدام به افزودن استیکر کنید!",
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}
	public void StickerPackThirteenClick(View v) {
		try {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://telegram.me/addstickers/PackMaker_Asheqane"));
			i.setPackage("org.telegram.messenger");
			startActivity(i);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(
					this,
					"برنامه تلگرام بر روی دستگاه شما نصب نیست\n"
							+ "لطفاً ابتدا تلگرام را نصب کنید سپس اقدام به افزودن استیکر کنید!",
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}
	/**
	 * The method name is used exactly as spelled. Any layout reference has to match that spelling
	 * letter for letter, or the tap fails when Android looks up the method by name.
	 */
	public void StickerPackForteenClick(View v) {
		try {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://telegram.me/addstickers/Modified"));
			i.setPackage("org.telegram.messenger");
			startActivity(i);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(
					this,
					"برنامه تلگرام بر روی دستگاه شما نصب نیست\n"
							+ "لطفاً ابتدا تلگرام را نصب کنید سپس اقدام به افزودن استیکر کنید!",
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}
	public void StickerPackFifteenClick(View v) {
		try {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://telegram.me/addstickers/chaartar"));
			i.setPackage("org.telegram.messenger");
			startActivity(i);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(
					this,
					"برنامه تلگرام بر روی دستگاه شما نصب نیست\n"
							+ "لطفاً ابتدا تلگرام را نصب کنید سپس اقدام به افزودن استیکر کنید!",
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}
	public void StickerPackSixteenClick(View v) {
		try {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://telegram.me/addstickers/haftebijar"));
			i.setPackage("org.telegram.messenger");
			startActivity(i);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(
					this,
					"برنامه تلگرام بر روی دستگاه شما نصب نیست\n"
							+ "لطفاً ابتدا تلگرام را نصب کنید سپس اقدام به افزودن استیکر کنید!",
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}
	public void StickerPackSeventeenClick(View v) {
		try {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://telegram.me/addstickers/PackMaker_girl1"));
			i.setPackage("org.telegram.messenger");
			startActivity(i);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(
					this,
					"برنامه تلگرام بر روی دستگاه شما نصب نیست\n"
							+ "لطفاً ابتدا تلگرام را نصب کنید سپس اقدام به افزودن استیکر کنید!",
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}
	public void StickerPackEighteenClick(View v) {
		try {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://telegram.me/addstickers/artist_pack_b"));
			i.setPackage("org.telegram.messenger");
			startActivity(i);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(
					this,
					"برنامه تلگرام بر روی دستگاه شما نصب نیست\n"
							+ "لطفاً ابتدا تلگرام را نصب کنید سپس اقدام به افزودن استیکر کنید!",
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}
	public void StickerPackNineteenClick(View v) {
		try {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://telegram.me/addstickers/PackMaker_Boy1"));
			i.setPackage("org.telegram.messenger");
			startActivity(i);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(
					this,
					"برنامه تلگرام بر روی دستگاه شما نصب نیست\n"
							+ "لطفاً ابتدا تلگرام را نصب کنید سپس اقدام به افزودن استیکر کنید!",
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}
	/**
	 * Pack names are case-sensitive path segments in the URI, so packMaker_boy2 here and
	 * PackMaker_Boy1 in the previous handler keep their differing capitalisation exactly as
	 * written.
	 */
	public void StickerPackTwentyClick(View v) {
		try {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://telegram.me/addstickers/packMaker_boy2"));
			i.setPackage("org.telegram.messenger");
			startActivity(i);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(
					this,
					"برنامه تلگرام بر روی دستگاه شما نصب نیست\n"
							+ "لطفاً ابتدا تلگرام را نصب کنید سپس اقدام به افزودن استیکر کنید!",
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}
	public void StickerPackTwentyoneClick(View v) {
		try {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://telegram.me/addstickers/packMaker_Feri"));
			i.setPackage("org.telegram.messenger");
			startActivity(i);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(
					this,
					"برنامه تلگرام بر روی دستگاه شما نصب نیست\n"
							+ "لطفاً ابتدا تلگرام را نصب کنید سپس اقدام به افزودن استیکر کنید!",
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}
	public void StickerPackTwentytwoClick(View v) {
		try {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://telegram.me/addstickers/fingilia"));
			i.setPackage("org.telegram.messenger");
			startActivity(i);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(
					this,
					"برنامه تلگرام بر روی دستگاه شما نصب نیست\n"
							+ "لطفاً ابتدا تلگرام را نصب کنید سپس اقدام به افزودن استیکر کنید!",
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}
	public void StickerPackTwentythreeClick(View v) {
		try {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://telegram.me/addstickers/jigilia"));
			i.setPackage("org.telegram.messenger");
			startActivity(i);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(
					this,
					"برنامه تلگرام بر روی دستگاه شما نصب نیست\n"
							+ "لطفاً ابتدا تلگرام را نصب کنید سپس اقدام به افزودن استیکر کنید!",
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}
	/**
	 * Same pattern as the other handlers. The catch block only fires when Telegram itself is
	 * absent, so a missing or renamed pack does not reach this toast.
	 */
	public void StickerPackTwentyfourClick(View v) {
		try {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://telegram.me/addstickers/Qonfars"));
			i.setPackage("org.telegram.messenger");
			startActivity(i);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(
					this,
					"برنامه تلگرام بر روی دستگاه شما نصب نیست\n"
							+ "لطفاً ابتدا تلگرام را نصب کنید سپس اقدام به افزودن استیکر کنید!",
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}
	public void StickerPackTwentyfiveClick(View v) {
		try {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://telegram.me/addstickers/PackMaker_Gol_Like"));
			i.setPackage("org.telegram.messenger");
			startActivity(i);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(
					this,
					"برنامه تلگرام بر روی دستگاه شما نصب نیست\n"
							+ "لطفاً ابتدا تلگرام را نصب کنید سپس اقدام به افزودن استیکر کنید!",
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}
	public void StickerPackTwentysixClick(View v) {
		try {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://telegram.me/addstickers/PackMaker_STOP"));
			i.setPackage("org.telegram.messenger");
			startActivity(i);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(
					this,
					"برنامه تلگرام بر روی دستگاه شما نصب نیست\n"
							+ "لطفاً ابتدا تلگرام را نصب کنید سپس اقدام به افزودن استیکر کنید!",
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}
	public void StickerPackTwentysevenClick(View v) {
		try {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://telegram.me/addstickers/packMaker_Sheklak2"));
			i.setPackage("org.telegram.messenger");
			startActivity(i);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(
					this,
					"برنامه تلگرام بر روی دستگاه شما نصب نیست\n"
							+ "لطفاً ابتدا تلگرام را نصب کنید سپس اقدام به افزودن استیکر کنید!",
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}
	public void StickerPackTwentyeightClick(View v) {
		try {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://telegram.me/addstickers/packMaker_Sheklak3"));
			i.setPackage("org.telegram.messenger");
			startActivity(i);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(
					this,
					"برنامه تلگرام بر روی دستگاه شما نصب نیست\n"
							+ "لطفاً ابتدا تلگرام را نصب کنید سپس اقدام به افزودن استیکر کنید!",
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}
	public void StickerPackTwentynineClick(View v) {
		try {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://telegram.me/addstickers/PackMaker_Sheklak4"));
			i.setPackage("org.telegram.messenger");
			startActivity(i);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(
					this,
					"برنامه تلگرام بر روی دستگاه شما نصب نیست\n"
							+ "لطفاً ابتدا تلگرام را نصب کنید سپس اقدام به افزودن استیکر کنید!",
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}
	/**
	 * Same pattern again. On success, startActivity returns at once and Telegram comes to the
	 * foreground. This activity stays on the back stack beneath it, so returning from Telegram
	 * lands back on this screen.
	 */
	public void StickerPackThirtyClick(View v) {
		try {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://telegram.me/addstickers/CrashBandicoot"));
			i.setPackage("org.telegram.messenger");
			startActivity(i);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(
					this,
					"برنامه تلگرام بر روی دستگاه شما نصب نیست\n"
							+ "لطفاً ابتدا تلگرام را نصب کنید سپس اقدام به افزودن استیکر کنید!",
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}
	public void StickerPackThirtyoneClick(View v) {
		try {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://telegram.me/addstickers/UpinDanIpin"));
			i.setPackage("org.telegram.messenger");
			startActivity(i);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(
					this,
					"برنامه تلگرام بر روی دستگاه شما نصب نیست\n"
							+ "لطفاً ابتدا تلگرام را نصب کنید سپس اقدام به افزودن استیکر کنید!",
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}
	public void StickerPackThirtytwoClick(View v) {
		try {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://telegram.me/addstickers/PackMaker_Mazhabi"));
			i.setPackage("org.telegram.messenger");
			startActivity(i);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(
					this,
					"برنامه تلگرام بر روی دستگاه شما نصب نیست\n"
							+ "لطفاً ابتدا تلگرام را نصب کنید سپس اقدام به افزودن استیکر کنید!",
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}
	public void StickerPackThirtythreeClick(View v) {
		try {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://telegram.me/addstickers/chick"));
			i.setPackage("org.telegram.messenger");
			startActivity(i);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(
					this,
					"برنامه تلگرام بر روی دستگاه شما نصب نیست\n"
							+ "لطفاً ابتدا تلگرام را نصب کنید سپس اقدام به افزودن استیکر کنید!",
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}
	public void StickerPackThirtyfourClick(View v) {
		try {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://telegram.me/addstickers/octopus"));
			i.setPackage("org.telegram.messenger");
			startActivity(i);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(
					this,
					"برنامه تلگرام بر روی دستگاه شما نصب نیست\n"
							+ "لطفاً ابتدا تلگرام را نصب کنید سپس اقدام به افزودن استیکر کنید!",
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}
	/**
	 * The last sticker handler in the class, with the same steps as the rest. The try covers both
	 * building the intent and starting it, though only startActivity is expected to throw the
	 * caught exception.
	 */
	public void StickerPackThirtyfiveClick(View v) {
		try {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://telegram.me/addstickers/tolya"));
			i.setPackage("org.telegram.messenger");
			startActivity(i);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(
					this,
					"برنامه تلگرام بر روی دستگاه شما نصب نیست\n"
							+ "لطفاً ابتدا تلگرام را نصب کنید سپس اقدام به افزودن استیکر کنید!",
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}

	/**
	 * Called once when the options menu is first needed, not on every display. It inflates the
	 * telegram_sticker menu resource.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.telegram_sticker, menu);
		// Returning true lets the menu be shown. Returning false would hide it even though the
		// items were inflated.
		return true;
	}
	
	/**
	 * Closes this activity rather than starting a new one, so the user returns to whichever screen
	 * launched it. If it is the only activity in the task, the task ends.
	 */
	public void backClick(View v){
		// finish() only schedules destruction. Code placed after it in this method would still run
		// before the activity goes away.
		finish();
	}

}
