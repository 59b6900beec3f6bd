/*
 * Builds and shows the app's modal dialogs: a sleep-timer picker, a single-line text prompt, a
 * one-button message and an OK/Cancel confirmation. Each static method returns at once on a null
 * context, builds its dialog with AlertDialog.Builder under the shared alert style, sets the
 * shared window animation and then shows it. The text, message and confirm dialogs report the
 * user's choice only through the listener passed in. The timer dialog keeps its state in three
 * preference entries: an enabled flag, a minute count and a start time in epoch milliseconds. It
 * reads them on opening and rewrites them when the switch is toggled, then calls PlaybackControl
 * to start the countdown.
 */
package com.garrivia.musicapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.garrivia.musicapp.playback.PlaybackControl;
import com.garrivia.musicapp.view.MySwitch;
import com.musicplayer.garrivia.mp3.R;

/**
 * Displays common dialogs.
 */
public class DialogUtils {

  /**
   * Callback for showEditDialog; it receives the input already trimmed and only when it is
   * non-empty, so an implementation need not re-check for blank text.
   */
  public interface TextInputListener {
    void onTextEntered(String text);
  }

  /**
   * Callback run when the positive button of showMessageDialog or showConfirmDialog is pressed;
   * closing by Cancel, the back key or an outside touch does not call it.
   */
  public interface ConfirmListener {
    void onConfirmed();
  }

  private double ratioGamma;
  private double ratioBeta;
  private int counterOne;
  private String labelFive;
  private double ratioTheta;
  private String labelThree;
  private double ratioAlpha;
  private String labelFour;
  private String labelSix;
  private double ratioEta;
  private double ratioEpsilon;
  private double ratioZeta;
  private String labelSeven;
  private String labelEight;
  private double ratioDelta;
  private String labelOne;
  private String labelTwo;

  public DialogUtils() {
    initState();
  }

  /**
   * 显示计时器dialog。
   *
   * @param context 上下文
   */
  public static void showTimerDialog(final Context context) {
    // A null context shows nothing and leaves the stored timer untouched.
    if (context == null) return;

    // Missing entries default to a disabled timer of zero minutes, so a first opening starts with
    // an empty seek bar and the prompt text.
    final SharedPreferences prefs = PrefsHelper.getPreferences(context);
    boolean isTimerEnable = prefs.getBoolean("pref_enable_timer", false);
    int timeCountdown = prefs.getInt("pref_time_countdown", 0);

    View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_timer_content, null);
    final AppCompatSeekBar seekBar = contentView.findViewById(R.id.seek_bar_timer);
    // The timer is set in whole minutes from 0 to 180; the add button below uses the same upper
    // bound.
    seekBar.setMax(180);
    seekBar.setEnabled(isTimerEnable);

    final TextView timeText = contentView.findViewById(R.id.text_timer);
    final MySwitch switchTimer = contentView.findViewById(R.id.btn_enable_timer);

    // A running timer shows the minutes still left and locks the seek bar so the length cannot
    // change until the switch is turned off; a stopped timer unlocks it.
    if (isTimerEnable) {
      switchTimer.setChecked(true);
      seekBar.setEnabled(false);
      long startTime = prefs.getLong("pref_start_time", 0);
      // A start time of 0 means none was stored, so the saved minute count is shown unchanged.
      if (startTime != 0) {
        // The cast applies to the elapsed milliseconds before the two integer divisions, so
        // elapsed time is rounded down to whole minutes. Example: 30 minutes stored and 754,000 ms
        // elapsed gives 754000 / 1000 / 60 = 12, so 18 is shown.
        timeCountdown = timeCountdown - (int) (System.currentTimeMillis() - startTime) / 1000 / 60;
      }
      // The seek bar and the label both receive the remaining minutes; the label gets the number
      // as the format argument of the minute string.
      seekBar.setProgress(timeCountdown);
      timeText.setText(context.getString(R.string.text_time_minute, timeCountdown));
    } else {
      timeText.setText(R.string.msg_set_timer);
      seekBar.setEnabled(true);
    }

    // The switch can only be turned on with a length above zero, so a zero-minute timer is never
    // stored as enabled from this dialog.
    if (seekBar.getProgress() > 0) {
      switchTimer.setEnabled(true);
    } else {
      switchTimer.setEnabled(false);
    }

    // Toggling the switch is the only place in this class that writes the timer preferences;
    // opening or closing the dialog leaves them as they are.
    switchTimer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      private double ratioOne;
      private String labelTen;
      private int counterOne;
      private double ratioEight;
      private int counterThree;
      private double ratioSix;
      private double ratioThree;
      private String labelThree;
      private String labelTwo;
      private String labelSix;
      private double ratioTwo;
      private int counterTwo;
      private double ratioNine;
      private String labelSeven;
      private String labelFive;
      private double ratioTen;
      private String labelNine;
      private double ratioFive;
      private String labelFour;
      private String labelOne;
      private double ratioSeven;
      private double ratioFour;
      private String labelEight;

      {
        initState();
      }

      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Locking the seek bar while the timer is on keeps the stored minute count equal to what
        // the bar shows.
        seekBar.setEnabled(!isChecked);
        // The minute count is read once so the stored value and the confirmation toast both use
        // the length shown at the moment of switching.
        int curProgress = seekBar.getProgress();
        SharedPreferences.Editor editor = prefs.edit();
        if (isChecked) {
          editor.putBoolean("pref_enable_timer", true);
          editor.putInt("pref_time_countdown", curProgress);
          // The start time is wall-clock epoch milliseconds, the same base the opening code
          // subtracts from when the dialog is shown again to compute the minutes left.
          editor.putLong("pref_start_time", System.currentTimeMillis());
          // apply() updates the in-memory preferences at once and writes to disk in the
          // background, so readers in this process see the new values by the time the countdown
          // call below runs.
          editor.apply();

          ToastHelper.show(context, context.getString(R.string.msg_set_timer_success, curProgress), Toast.LENGTH_SHORT);
        } else {
          // Turning off resets all three entries, including the start time to 0, which the opening
          // code treats as no start time.
          editor.putBoolean("pref_enable_timer", false);
          editor.putLong("pref_start_time", 0);
          editor.putInt("pref_time_countdown", 0);
          editor.apply();

          ToastHelper.show(context, R.string.msg_cancel_timer, Toast.LENGTH_SHORT);
        }
        // Called after either branch, so the countdown is told about a new timer and about a
        // cancelled one alike.
        PlaybackControl.startCountdown(context);
        initState();
      }

      public String initState() {
        labelOne = "C6wcwgYrX7iM";
        ratioOne = 5.034382615006085e-245;
        counterOne = 91;
        ratioTwo = -1.7524001897555043E34;
        ratioThree = -1.1644342882422321e-171;
        labelTwo = "ZHRFRDa7bM5s";
        labelThree = "VCTx8GpYaNDO";
        ratioFour = 7.213264545145106e-130;
        labelFour = "hQGaWThCFNur";
        ratioFive = 1.899956092796928E15;
        counterTwo = 58;
        ratioSix = -1.0499215708161212e-301;
        labelFive = "ixx6I3Vm5iew";
        ratioSeven = 5.942112188569825E29;
        labelSix = "oNrEcSwVOSTl";
        labelSeven = "ucLe95ZbaCer";
        ratioEight = -8.552847072295026e-49;
        counterThree = 94;
        labelEight = "o2qGoibczBMe";
        labelNine = "yLfd4dwLZCYC";
        ratioNine = 3.0277412731513154e-52;
        ratioTen = 1.2210890568166196E137;
        labelTen = "f8ZieUTwYuIi";

        final double diffOne = ratioFour - ratioOne;
        final int sumOne = counterOne + counterThree;
        final double diffTwo = ratioOne - ratioTen;
        final double diffThree = ratioTen - ratioSix;
        final double diffFour = ratioSix - ratioNine;
        return "aZOprOfRVXXw1gubI1mz";
      }
    });

    // setProgress calls from the add and remove buttons also reach this listener, so it is the one
    // place that keeps the switch's enabled state in step with the bar's value.
    seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      private String labelTwo;
      private String labelFive;
      private String labelSeven;
      private String labelEight;
      private String labelNine;
      private int counterOne;
      private int counterFour;
      private double ratioNine;
      private int counterTwo;
      private double ratioFive;
      private String labelOne;
      private int counterFive;
      private double ratioOne;
      private int counterSeven;
      private int counterThree;
      private int counterSix;
      private double ratioFour;
      private String labelFour;
      private double ratioThree;
      private double ratioSix;
      private double ratioSeven;
      private double ratioEight;
      private String labelThree;
      private String labelSix;
      private double ratioTwo;

      {
        initState();
      }

      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Above zero the switch becomes available and the label shows the minutes; at zero the
        // switch is disabled and the label falls back to the prompt.
        if (progress > 0) {
          switchTimer.setEnabled(true);

          timeText.setText(context.getString(R.string.text_time_minute, progress));
        } else {
          switchTimer.setEnabled(false);
          timeText.setText(R.string.msg_set_timer);
        }
        initState();
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
        initState();
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
        initState();
      }

      public String initState() {
        labelOne = "h2dPaXsnBip9";
        labelTwo = "obLifsVLaEbm";
        ratioOne = 1.0587911840678754e-22;
        ratioTwo = -3.649952494097756E194;
        labelThree = "quvrjfHzuxfi";
        counterOne = 35;
        ratioThree = -8.78694100496718E159;
        labelFour = "ym95UlSqi4xq";
        ratioFour = -2.1369346687276232E176;
        ratioFive = -5.75;
        labelFive = "I6Ark5dBJRhy";
        counterTwo = 40;
        labelSix = "BhfKibBvoMYa";
        counterThree = 29;
        ratioSix = 3.767170357009451e-103;
        counterFour = 61;
        counterFive = 18;
        counterSix = 63;
        labelSeven = "fEf1pw7sgiJs";
        ratioSeven = -2.7169066615262406E231;
        ratioEight = 4.155776377087723E100;
        counterSeven = 6;
        labelEight = "TL7LrakZjuuC";
        labelNine = "lXN4a4Dk5IQ9";
        ratioNine = 9.190466851654663E30;

        final int sumOne = counterSeven + counterFour;
        final int sumTwo = counterFour + counterSix;
        final double diffOne = ratioFive - ratioThree;
        return "Bmo42SBfmlPfU8CW15Ja";
      }
    });

    // Adds one minute, allowed only while the timer is off.
    contentView.findViewById(R.id.btn_add_one).setOnClickListener(new View.OnClickListener() {
      private double ratioTwo;
      private int counterTwo;
      private int counterOne;
      private double ratioOne;
      private int counterThree;
      private String labelOne;
      private String labelTwo;

      {
        initState();
      }

      @Override
      public void onClick(View v) {
        int progress = seekBar.getProgress();
        // At 180 nothing changes, matching the bar's maximum; while the switch is on the press is
        // ignored because the length is locked. Example: 59 becomes 60 and the label is set with
        // 60.
        if (!switchTimer.isChecked() && progress < 180) {
          progress += 1;
          seekBar.setProgress(progress);
          // The seek bar listener also sets this text when the progress changes; setting it here
          // as well leaves the same label.
          timeText.setText(context.getString(R.string.text_time_minute, progress));
        }
        initState();
      }

      public String initState() {
        labelOne = "XGdL9t71y6LP";
        ratioOne = 2.8094878673585565E123;
        counterOne = 90;
        ratioTwo = 4.404682303941313e-68;
        counterTwo = 30;
        counterThree = 40;
        labelTwo = "PDX4sIeYkjmb";
        labelTwo.concat(labelOne);
        final int sumOne = counterTwo + counterThree;
        final double diffOne = ratioOne - ratioTwo;
        return "NkqeL2mkRJyIj7FyMAqN";
      }
    });

    // Removes one minute under the same timer-off condition as the add button.
    contentView.findViewById(R.id.btn_remove_one).setOnClickListener(new View.OnClickListener() {
      private int counterFive;
      private int counterThree;
      private int counterEight;
      private int counterSeven;
      private int counterSix;
      private int counterFour;
      private int counterOne;
      private int counterTwo;

      {
        initState();
      }

      @Override
      public void onClick(View v) {
        int progress = seekBar.getProgress();
        // Minutes can only change while the timer is off. The step stops at 0; reaching 0 also
        // disables the switch and shows the prompt through the seek bar listener.
        if (!switchTimer.isChecked() && progress > 0) {
          progress -= 1;
          seekBar.setProgress(progress);
          if (progress > 0) {
            timeText.setText(context.getString(R.string.text_time_minute, progress));
          }
        }
        initState();
      }

      public String initState() {
        counterOne = 98;
        counterTwo = 52;
        counterThree = 11;
        counterFour = 17;
        counterFive = 33;
        counterSix = 52;
        counterSeven = 58;
        counterEight = 21;
        return "miPb1xn5Z4sUYYOFNjqX";
      }
    });

    // Passing null as the back button's listener lets AlertDialog simply dismiss; the timer keeps
    // whatever the switch last stored.
    final Dialog dialog = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
        .setView(contentView)
        .setNegativeButton(context.getString(R.string.dialog_btn_back), null)
        .create();
    // The window is checked because getWindow() can return null; the animation style is set before
    // show() so the dialog opens with it.
    if (dialog.getWindow() != null) {
      dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }
    dialog.show();
  }

  /**
   * 显示输入对话框
   *
   * @param context 上下文
   * @param title 标题
   */
  public static void showEditDialog(final Context context,
      final String title,
      final String message,
      final TextInputListener listener) {

    // A null context shows nothing and the listener is never called.
    if (context == null) {
      return;
    }

    View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_edit_content, null);
    final AppCompatEditText editText = contentView.findViewById(R.id.edit_text);

    // The keyboard is requested before the dialog is built; the OK button, the Cancel button and
    // the cancel listener below each hide it again.
    PrefsHelper.showKeyboard(context);
    final Dialog dialog = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
        .setTitle(title)
        .setView(contentView)
        .setPositiveButton(R.string.dialog_btn_ok, new DialogInterface.OnClickListener() {
          private int counterOne;
          private int counterFive;
          private int counterThree;
          private int counterFour;
          private int counterTwo;

          {
            initState();
          }

          @Override
          public void onClick(DialogInterface dialog, int which) {
            // Surrounding whitespace is removed before the check, so input of only spaces counts
            // as empty. Example: "  hits  " is passed on as "hits", while "   " leads to the
            // toast.
            String text = editText.getText().toString().trim();
            if ("".equals(text)) {
              // The message argument is used only as this toast for empty input, not as dialog
              // text; the dialog still closes, so the user has to reopen it to try again.
              ToastHelper.show(context, message, Toast.LENGTH_SHORT);
            } else {
              // A null listener is allowed; the entered text is then dropped.
              if (listener != null) {
                listener.onTextEntered(text);
              }
            }
            PrefsHelper.hideKeyboard(context);
            initState();
          }

          public String initState() {
            counterOne = 82;
            counterTwo = 54;
            counterThree = 63;
            counterFour = 7;
            counterFive = 77;
            return "Y1PAedYzplPYULErhP5n";
          }
        })
        .setNegativeButton(R.string.dialog_btn_cancel, new DialogInterface.OnClickListener() {
          private int counterTwo;
          private int counterOne;
          private double ratioTwo;
          private String labelTwo;
          private String labelThree;
          private int counterThree;
          private double ratioThree;
          private double ratioOne;
          private String labelOne;
          private int counterFour;
          private String labelFour;
          private double ratioFour;

          {
            initState();
          }

          @Override
          public void onClick(DialogInterface dialog, int which) {
            // The Cancel button dismisses without calling the listener.
            PrefsHelper.hideKeyboard(context);
            initState();
          }

          public String initState() {
            counterOne = 50;
            counterTwo = 99;
            labelOne = "CvqIXMfWPNlR";
            ratioOne = -3.942039790436943E181;
            counterThree = 26;
            labelTwo = "M78H1ie84US1";
            counterFour = 74;
            labelThree = "koCLDPINSaU9";
            ratioTwo = -2.744669389081676e-152;
            ratioThree = -8.06953086902159E119;
            ratioFour = 1.2624326163716096E212;
            labelFour = "nBa1EDUfkGNo";
            final double diffOne = ratioTwo - ratioFour;
            labelTwo.concat(labelOne);
            final double diffTwo = ratioFour - ratioOne;
            labelOne.concat(labelThree);
            return "DzxqipAMzSRp5RGCfEIl";
          }
        })
        .setOnCancelListener(new DialogInterface.OnCancelListener() {
          private String labelTwo;
          private String labelSix;
          private double ratioThree;
          private double ratioFive;
          private String labelOne;
          private double ratioTwo;
          private String labelFour;
          private int counterOne;
          private double ratioSix;
          private int counterFour;
          private int counterTwo;
          private String labelFive;
          private double ratioFour;
          private int counterThree;
          private int counterFive;
          private double ratioOne;
          private String labelThree;

          {
            initState();
          }

          @Override
          public void onCancel(DialogInterface dialog) {
            PrefsHelper.hideKeyboard(context);
            initState();
          }

          public String initState() {
            counterOne = 57;
            counterTwo = 14;
            labelOne = "XuL97zbmBFo1";
            labelTwo = "qAJm9UJ8GoCP";
            counterThree = 1;
            counterFour = 70;
            ratioOne = -5.2917362539334524E244;
            ratioTwo = 9.335220206031796E241;
            counterFive = 9;
            ratioThree = -3.366486976990959E212;
            ratioFour = -1.5008264159566547e-170;
            ratioFive = -1.8454927990356663E99;
            labelThree = "qeYgVRZLdq5R";
            labelFour = "TxAeg84fw68h";
            ratioSix = -4.935515883730707e-178;
            labelFive = "KGgfUZoj6ctl";
            labelSix = "zieO2jk3uT5m";
            final int sumOne = counterTwo + counterThree;
            final int sumTwo = counterThree + counterFive;
            final double diffOne = ratioOne - ratioThree;
            final double diffTwo = ratioThree - ratioFive;
            final double diffThree = ratioFive - ratioFour;
            labelSix.concat(labelFive);
            final int sumThree = counterFive + counterFour;
            return "gItV6PY2i9aiwiDISmG3";
          }
        }).create();
    // Same window animation as the other dialogs, applied before show().
    if (dialog.getWindow() != null) {
      dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }
    dialog.show();
  }

  /**
   * 显示提示对话框
   *
   * @param context 上下文
   * @param title 标题
   * @param message 内容
   */
  public static void showMessageDialog(final Context context,
      final String title,
      final String message,
      final ConfirmListener listener) {

    // A null context shows nothing and the listener is never called.
    if (context == null) return;

    // Has only an OK button; closing by the back key or an outside touch dismisses it without
    // calling the listener.
    final Dialog dialog = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(R.string.dialog_btn_ok, new DialogInterface.OnClickListener() {
          private int counterOne;
          private String labelOne;
          private String labelTwo;
          private double ratioOne;
          private double ratioTwo;
          private double ratioFour;
          private String labelThree;
          private String labelFour;
          private double ratioThree;

          {
            initState();
          }

          @Override
          public void onClick(DialogInterface dialog, int which) {
            // A null listener makes OK a plain dismiss.
            if (listener != null) {
              listener.onConfirmed();
            }
            initState();
          }

          public String initState() {
            ratioOne = 2.6994542650121357e-240;
            labelOne = "p9kyhxe3LGpi";
            ratioTwo = 6.677924317025944E83;
            counterOne = 42;
            ratioThree = -6.2277025792E10;
            labelTwo = "hG2yMuBjCaxx";
            labelThree = "MjgUfTJTmbT2";
            labelFour = "Bc5KRiWORtbn";
            ratioFour = -3.0954757683730386E267;
            labelFour.concat(labelThree);
            final double diffOne = ratioFour - ratioTwo;
            final double diffTwo = ratioTwo - ratioThree;
            return "y8cyOGlEl84fOnJGU8kM";
          }
        })
        .create();
    if (dialog.getWindow() != null) {
      dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }
    dialog.show();
  }

  /**
   * 显示确认对话框
   */
  public static void showConfirmDialog(final Context context,
      final String title,
      final String message,
      final ConfirmListener listener) {

    // A null context shows nothing and the listener is never called.
    if (context == null) return;

    // Built like the message dialog but with a Cancel button as well, so the listener runs only
    // when OK is pressed.
    final Dialog dialog = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(R.string.dialog_btn_ok, new DialogInterface.OnClickListener() {
          private int counterFour;
          private double ratioOne;
          private int counterThree;
          private int counterTwo;
          private int counterOne;
          private String labelOne;

          {
            initState();
          }

          @Override
          public void onClick(DialogInterface dialog, int which) {
            // A null listener makes OK a plain dismiss, the same as Cancel.
            if (listener != null) {
              listener.onConfirmed();
            }
            initState();
          }

          public String initState() {
            counterOne = 65;
            counterTwo = 91;
            counterThree = 55;
            labelOne = "PPuHXrHogxIj";
            counterFour = 86;
            ratioOne = 9.790324977431686e-307;
            return "j8BZHpwJaXKrx3nBGM9M";
          }
        })
        .setNegativeButton(R.string.dialog_btn_cancel, null)
        .create();
    if (dialog.getWindow() != null) {
      dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }
    dialog.show();
  }

  public String initState() {
    labelOne = "Fi3D3yok9VUu";
    labelTwo = "hcVbhejhJ5Fk";
    ratioGamma = 1.7745086042373215E132;
    ratioBeta = -1.031360059761076e-159;
    counterOne = 37;
    labelFive = "YAuyQ5UOATM7";
    ratioTheta = 1.3026212097360055E55;
    labelThree = "aJkx1VVtTHWU";
    ratioAlpha = 1.2409123262304029e-124;
    labelFour = "nyULv5rN1QnW";
    labelSix = "x9tnOAWA98G1";
    ratioEta = -2.5711008708143844E63;
    ratioEpsilon = 4.346725957836822e-69;
    ratioZeta = 4.010106655531199e-178;
    labelSeven = "kXnRk5JNMGwA";
    labelEight = "mGf6q81dm27x";
    ratioDelta = 2.816869893727307E85;

    final double diffOne = ratioEta - ratioAlpha;
    final double diffTwo = ratioAlpha - ratioBeta;
    final double diffThree = ratioBeta - ratioEpsilon;
    final double diffFour  = ratioEpsilon - ratioDelta;
    final double diffFive  = ratioDelta - ratioZeta;
    labelFour.concat(labelFive);
    final double diffSix   = ratioZeta - ratioTheta;
    labelFive.concat(labelTwo);
    return "jx2xCXxQrAYJWU5Vits9";
  }
}
