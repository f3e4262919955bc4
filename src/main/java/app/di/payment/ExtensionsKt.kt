/*
 * Stateless extension helpers for the app: null-tolerant checks that compare Int, Long, Boolean
 * and String values with the AppConstants.YesNo and UserType codes, View visibility, keyboard,
 * toast and animation shortcuts, text validation and Base64 conversion, unit conversions, and
 * mapping of Retrofit failures into RetrofitException. No state is shared between them, so they
 * can be called in any order, and most turn a null receiver into a fixed fallback result rather
 * than throwing.
 */
package app.di.payment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Base64
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.Toast

import co.april2019.ls.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.common.splash.KSplashActivity
import co.valmera.app.ui.common.view.LoadingButton
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.ContentConstants

import app.deeplink.ErrorLogger

import com.google.gson.JsonObject

import app.time.TimeFormatter

import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

import java.io.IOException

fun String?.isNullOrEmpty(): Boolean {
    return this == null || this.length == 0
}

/**
 * Null counts as invalid, as does the YesNo.INVALID code, so callers can treat a missing value and
 * the sentinel alike.
 */
val Int?.isInvalidInt: Boolean
    get() = this == null || this == AppConstants.YesNo.INVALID.value

val Int?.isNotInvalidInt: Boolean
    get () = this != null && this != AppConstants.YesNo.INVALID.value

fun Int?.isGreaterThan(value: Int): Boolean {
    return this != null && this > value
}

val Boolean?.isTrue: Boolean
    get() = this == true
val Boolean?.isFalse: Boolean
    get() = this != null && this == false

val Boolean?.isFalseOrNull: Boolean
    get() = this == null || this == false

fun Int.isVisibilityDifferent(visibility: Int): Boolean {
    return this != visibility
}

// 1 when the value is zero, 0 otherwise
val Int?.isZeroInt: Int
    get() = if (this != null && this == 0) 1 else 0

val Int?.isNoInt: Boolean
    get() = this != null && this == AppConstants.YesNo.NO.value

fun Boolean?.toVisibility(): Int {
    return if (this == true) View.VISIBLE else View.GONE
}

fun Boolean?.toInvisibleVisibility(): Int {
    return if (this == true) View.VISIBLE else View.INVISIBLE
}

/**
 * Maps true to YES, false to NO and null to INVALID, so a missing flag stays distinguishable from
 * an explicit no.
 */
fun Boolean?.booleanToTriState(): Int {
    return when {
        this == true -> AppConstants.YesNo.YES.value
        this == false -> AppConstants.YesNo.NO.value
        else -> AppConstants.YesNo.INVALID.value
    }
}

val Long?.isLongValid: Boolean
    get() = this != null && this != AppConstants.YesNo.INVALID.value.toLong()

val Long?.isLongInvalid: Boolean
    get() = this == null || this == AppConstants.YesNo.INVALID.value.toLong()

val Int?.isYesInt: Boolean
    get() = this != null && this == AppConstants.YesNo.YES.value

val String?.isYesString: Boolean
    get() = this != null && this == AppConstants.YesNo.YES.value.toString()


/**
 * Assigns only when the visibility actually changes, leaving an already invisible view untouched;
 * hideView and makeVisible follow the same pattern.
 */
fun View.makeInvisible() {
    if (this.visibility.isVisibilityDifferent(View.INVISIBLE))
        this.visibility = View.INVISIBLE
}

/**
 * A null receiver yields the literal text null rather than a null String; elements are joined by
 * their toString.
 */
fun Iterable<*>?.joinToStringOrNull(
    delimiter: CharSequence,
): String = this?.joinToString(delimiter) ?: "null"

fun View.hideView() {
    if (this.visibility.isVisibilityDifferent(View.GONE))
        this.visibility = View.GONE
}

fun View.makeVisible() {
    if (this.visibility.isVisibilityDifferent(View.VISIBLE))
        this.visibility = View.VISIBLE
}

fun Context.showToast(msg: String?, duration: Int = Toast.LENGTH_SHORT) {
    msg?.let { Toast.makeText(this, it, duration).show() }
}

/**
 * Returns false for a null view, a missing input manager or any exception, which goes to
 * ErrorLogger.w; otherwise returns what hideSoftInputFromWindow reports.
 */
fun View?.hideKeyboard(): Boolean {
    if (this == null) return false
    try {
        val manager = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        return manager?.hideSoftInputFromWindow(this.windowToken, 0) ?: false
    } catch (e: Exception) {
        ErrorLogger.w(e)
        return false
    }
}

// A string counts as Base64 when decoding and re-encoding gives it back unchanged
fun String?.isBase64Encoded(): Boolean {
    return if (this == null) false else try {
        // Example: aGk= decodes to hi and re-encodes to aGk=, so it passes; malformed input makes
        // Base64.decode throw IllegalArgumentException, caught below as false.
        this.base64Decode().base64Encode() == this
    } catch (e: IllegalArgumentException) {
        false
    }
}

fun String?.base64Decode(): String? {
    return if (this == null) null else String(Base64.decode(this, Base64.DEFAULT), Charsets.UTF_8)
}

fun String?.base64Encode(): String? {
    // Base64.DEFAULT ends the output with a newline, which trim removes so the result can be
    // compared with the original text.
    return if (this == null) null else Base64.encodeToString(this.toByteArray(), Base64.DEFAULT).trim()
}

/**
 * Lowercases each space-separated piece and upper-cases its first letter, e.g. hELLO wORLD becomes
 * Hello World; runs of spaces survive as empty pieces.
 */
@get:SuppressLint("DefaultLocale")
val String.normalizeWords: String
    get() = this.split(" ")
        .joinToString(" ") { it.lowercase().capitalize() }

fun LoadingButton.setButtonLoading(show: Boolean) {
    this.showIndeterminateProgress(show)
}

fun View.shakeView() {
    val shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_shake)
    startAnimation(shakeAnimation)
}

fun String?.isNotEmpty():Boolean{
    return this != null && this.length > 0
}

fun String?.isNotBlank(): Boolean {
    return this != null && this.trim().length > 0
}

fun Int.isGuestOrTutor(): Boolean {
    if (this == AppConstants.UserType.GUEST.value || this == AppConstants.UserType.TUTOR.value) return true
    return false
}

fun Int.isGuestOrInvalid(): Boolean {
    if (this == AppConstants.UserType.GUEST.value || this == AppConstants.YesNo.INVALID.value) return true
    return false
}

/**
 * False for a null or empty string or a null validator; matches requires the whole string to fit
 * the pattern, not just a part.
 */
fun String?.matchesValidator(validator: Regex?): Boolean {
    return this.isNotEmpty() && validator != null && this != null && validator.matches(this)
}

// True when every code point is a digit
fun CharSequence?.isNumeric(): Boolean {
    if (this == null) return false
    var index = 0
    while (index < this.length) {
        val codePoint = Character.codePointAt(this, index)
        if (!Character.isDigit(codePoint)) return false
        // Stepping by charCount treats a surrogate pair as one code point; an empty sequence never
        // enters the loop and is reported numeric.
        index += Character.charCount(codePoint)
    }
    return true
}

fun CharSequence?.isValidEmail(): Boolean {
    return !this.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

fun String?.isValidMobile(): Boolean {
    return this != null && this.length != 0 && this.length == 10 && this.isNumeric()
}

fun Context.restartApp() {
    val mStartActivity = Intent(this, KSplashActivity::class.java)
    mStartActivity.action = "ACTION_KILL"
    // CLEAR_TASK with NEW_TASK removes the current task's activities so the splash screen starts
    // as the new root.
    mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    this.startActivity(mStartActivity)
}

fun WebView?.injectBuildInfo() {
    if (this != null) {
        val message = JsonObject()
        message.addProperty("appVersion", "1.4.80.1")
        message.addProperty("apiVersion", "40")
        val deviceInfo = JsonObject()
        deviceInfo.addProperty("brand", Build.BRAND)
        deviceInfo.addProperty("model", Build.MODEL)
        deviceInfo.addProperty("sdk", Build.VERSION.SDK_INT)
        deviceInfo.addProperty("deviceId", ValmeraApplication.getDeviceId())
        message.add("deviceInfo", deviceInfo)
        // The JSON text is wrapped in single quotes as a JavaScript string argument, so the loaded
        // page must define updateBuildInfo for anything to happen.
        this.loadUrl("javascript:updateBuildInfo('" + message + "')")
    }
}

val String?.isYoutubePlayerType: Boolean
    get() = this != null && (this.contentEquals(ContentConstants.ContentType.YOUTUBE_NEW.type) ||
            this.contentEquals(ContentConstants.ContentType.YOUTUBE_HTML.type) ||
            this.contentEquals(ContentConstants.ContentType.YOUTUBE_EXO.type))

val Long?.formatDuration: String
    get() = if (this != null && this >= 0) (TimeFormatter.formatSeconds(this / 1000f)) else "0:00"

fun Throwable?.toRetrofitException(retrofit: Retrofit?): RetrofitException {
    // We had non-200 http error
    if (this is HttpException) {
        val response = response()
        // Every code of 500 or above gets the same label, e.g. 503 gives 503 Internal Server
        // Error; lower codes keep the response and request URL.
        return if (code() >= 500) {
            val id = code().toString() + " Internal Server Error"
            RetrofitException.serverError(this, id)
        } else {
            RetrofitException.httpError(response?.raw()?.request?.url?.toString(), response, retrofit)
        }
    }

    // A network error happened
    return if (this is IOException) {
        RetrofitException.networkError(this)
    } else RetrofitException.unexpectedError(this) // We don't know what happened. We need to simply convert to an unknown error
}

fun <T> Response<T>?.responseToRetrofitException(retrofit: Retrofit? = null): RetrofitException? {
    // Null means no error; a null response becomes an unexpected error, any other failed response
    // an HTTP error with its request URL.
    return if (this?.isSuccessful == true) null
    else if (this == null) RetrofitException.unexpectedError(Exception("Initilisation Exception"))
    else RetrofitException.httpError(this.raw().request.url.toString(), this, retrofit)
}

fun Int?.dpToPx(context: Context?): Int {
    if (this != null && context != null) {
        // Scales by display density, e.g. 16 dp at density 2.0 gives 32 px; toInt truncates
        // fractions, and a null value or context gives 0.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(),
            context.resources.displayMetrics).toInt()
    }
    return 0
}
