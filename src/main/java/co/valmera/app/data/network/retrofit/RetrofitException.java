package co.valmera.app.data.network.retrofit;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * An API call that failed: a non-2xx answer ({@link Kind#HTTP}), no answer at all ({@link Kind#NETWORK})
 * or anything else ({@link Kind#UNEXPECTED}). The server puts its error text in the body as
 * {@code {"message": "..."}}.
 */
public class RetrofitException extends RuntimeException {

    /** Identifies the event kind which triggered a {@link RetrofitException}. */
    public enum Kind {
        /** An {@link IOException} occurred while communicating to the server. */
        NETWORK,
        /** A non-200 HTTP status code was received from the server. */
        HTTP,
        /** An internal error occurred while attempting to execute a request. */
        UNEXPECTED
    }

    public static RetrofitException httpError(String url, Response<?> response, Retrofit retrofit) {
        // For example "404 Not Found". Over HTTP/2 the reason phrase is empty, which gives "404 ".
        // The server's own text is read by getErrorMessage().
        String message = response.code() + " " + response.message();
        return new RetrofitException(message, url, response, Kind.HTTP, null, retrofit);
    }

    public static RetrofitException create(String url, Response<?> response, Retrofit retrofit) {
        return httpError(url, response, retrofit);
    }

    public static RetrofitException from(String url, Response<?> response, Retrofit retrofit) {
        return httpError(url, response, retrofit);
    }

    public static RetrofitException parse(String url, Response<?> response, Retrofit retrofit) {
        return httpError(url, response, retrofit);
    }

    /**
     * Keeps the given message in place of the status line. getRetrofit() is null for this kind.
     */
    public static RetrofitException serverError(HttpException exception, String message) {
        Response<?> response = exception.response();
        // The response may be null here; the URL is then null too, and getCode() gives -1.
        String url = response != null ? response.raw().request().url().toString() : null;
        return new RetrofitException(message, url, response, Kind.HTTP, exception, null);
    }

    public static RetrofitException networkError(IOException exception) {
        // Has no response, so getCode() is -1 and the body getters return null.
        return new RetrofitException(exception.getMessage(), null, null, Kind.NETWORK, exception, null);
    }

    public static RetrofitException unexpectedError(Throwable exception) {
        return new RetrofitException(exception.getMessage(), null, null, Kind.UNEXPECTED, exception, null);
    }

    private final String url;
    private final Response<?> response;
    private final Kind kind;
    private final Retrofit retrofit;
    /**
     * An error body can be consumed only once, so the first read is cached here, null included.
     */
    private String errorBody;
    private boolean errorBodyRead;

    RetrofitException(String message, String url, Response<?> response, Kind kind, Throwable exception,
                      Retrofit retrofit) {
        super(message, exception);
        this.url = url;
        this.response = response;
        this.kind = kind;
        this.retrofit = retrofit;
    }

    /** The request URL which produced the error. */
    public String getUrl() {
        return url;
    }

    /** Response object containing status code, headers, body, etc. */
    public Response<?> getResponse() {
        return response;
    }

    /** The event kind which triggered this error. */
    public Kind getKind() {
        return kind;
    }

    /** The Retrofit this request was executed on. */
    public Retrofit getRetrofit() {
        return retrofit;
    }

    /** The HTTP status code, -1 when there was no answer. */
    public int getCode() {
        return response != null ? response.code() : -1;
    }

    public int code() {
        return getCode();
    }

    public int getStatusCode() {
        return getCode();
    }

    public int getResponseCode() {
        return getCode();
    }

    public int httpCode() {
        return getCode();
    }

    public int getErrorCode() {
        return getCode();
    }

    /** The error body as the server sent it, read once; null when there is none. */
    public String getErrorBody() {
        // Marked as read before reading, so a failed read is never tried again; its stream is
        // already spent.
        if (!errorBodyRead) {
            errorBodyRead = true;
            ResponseBody body = response != null ? response.errorBody() : null;
            if (body != null) {
                try {
                    errorBody = body.string();
                } catch (IOException e) {
                    errorBody = null;
                }
            }
        }
        return errorBody;
    }

    /** The server's "message" from the error body; null when the server sent none. */
    public String getErrorMessage() {
        String body = getErrorBody();
        // Parses the cached string. This method and errorData() share the single read.
        if (body != null && !body.isEmpty()) {
            try {
                JsonElement json = JsonParser.parseString(body);
                if (json.isJsonObject()) {
                    JsonObject object = json.getAsJsonObject();
                    // A non-string primitive such as 42 comes back as "42". An object, array or
                    // JSON null under "message" gives null.
                    if (object.has("message") && object.get("message").isJsonPrimitive()) {
                        return object.get("message").getAsString();
                    }
                }
            } catch (RuntimeException e) {
                // not JSON: no message from the server
            }
        }
        return null;
    }

    public String errorMessage() {
        return getErrorMessage();
    }

    /** The error body's "data" object (e.g. the conflicting account of a 409); null when there is none. */
    public JsonObject errorData() {
        String body = getErrorBody();
        if (body != null && !body.isEmpty()) {
            try {
                JsonElement json = JsonParser.parseString(body);
                // A "data" that is an array, string or null gives null rather than an error.
                if (json.isJsonObject() && json.getAsJsonObject().has("data")
                        && json.getAsJsonObject().get("data").isJsonObject()) {
                    return json.getAsJsonObject().getAsJsonObject("data");
                }
            } catch (RuntimeException e) {
                // not JSON: no data
            }
        }
        return null;
    }

    public String getKotlinError() {
        return getErrorMessage();
    }

    public boolean isNetworkError() {
        return kind == Kind.NETWORK;
    }

    /** HTTP 401: the access token is no longer accepted and has to be refreshed. */
    public boolean isUnauthorized() {
        // Checks the kind as well as the code, because a response-less error reports -1.
        return kind == Kind.HTTP && getCode() == 401;
    }

    public boolean isTokenExpired() {
        return isUnauthorized();
    }

    public boolean isSessionExpired() {
        return isUnauthorized();
    }

    /** HTTP 400: the server refused the values sent. */
    public boolean isValidationError() {
        return kind == Kind.HTTP && getCode() == 400;
    }

    /** No answer, a server error or an expired token: the same call may succeed later. */
    public boolean isRetryable() {
        // A 401 counts because the token can be refreshed; other 4xx codes do not. getCode() is -1
        // without a response, so the >= 500 test needs no kind check.
        return kind == Kind.NETWORK || isUnauthorized() || getCode() >= 500;
    }
}
