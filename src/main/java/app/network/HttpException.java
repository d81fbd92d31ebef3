/*
 * Exception for a failed HTTP call that carries the status code, the request URL, the raw error
 * body and the request body. It can be built directly or from a Retrofit Response, which reads the
 * error body as text. getMessage tries to pull a "message" field out of that body, then falls back
 * to the whole body, then to a fixed text. equals and hashCode compare all four fields, and
 * toString prints code, URL and body.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

import java.io.IOException;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

public final class HttpException extends Exception {
   private final int code;
   private final String url;
   private final String body;
   private final RequestBody requestBody;

   public HttpException(int code, String url, String body, RequestBody requestBody) {
      super();
      Intrinsics.checkNotNullParameter(url, "url");
      this.code = code;
      this.url = url;
      this.body = body;
      this.requestBody = requestBody;
   }

   public HttpException(Response<?> response) throws IOException {
      // The URL and request body come from the raw OkHttp request. Reading the error body consumes
      // it, so the response's errorBody cannot be read again afterwards.
      this(response.code(), response.raw().request().url().toString(), readErrorBody(response), response.raw().request().body());
   }

   private static String readErrorBody(Response<?> response) throws IOException {
      ResponseBody errorBody = response.errorBody();
      return errorBody == null ? null : errorBody.string();
   }

   // Extracts the "message" value from a JSON error body.
   private final String parseErrorMessage() {
      // The pattern needs at least one character before the field and a comma after the closing
      // quote. For example, {"code":4,"message":"Not found","x":1} yields Not found, while a body
      // where "message" is the last field does not match.
      Regex regex = new Regex(".+(,\"message\":\")(.+?)\",");
      String body = this.body;
      String message = null;
      MatchResult match = regex.find(body == null ? "" : body, 0);
      if (match != null) {
         MatchResult.Destructured destructured = match.getDestructured();
         if (destructured != null) {
            // Group 2 is the message text. Group 1 is the matched prefix.
            message = (String)destructured.getMatch().getGroupValues().get(2);
         }
      }

      return message;
   }

   public final int getCode() {
      return this.code;
   }

   /**
    * Serializes the request body into a buffer and reads it back as UTF-8. A missing body gives an
    * empty string.
    */
   public final String getRequestBodyString() {
      try {
         Buffer buffer = new Buffer();
         RequestBody requestBody = this.requestBody;
         if (requestBody != null) {
            requestBody.writeTo(buffer);
         }

         return buffer.readUtf8();
      } catch (Throwable thrown) {
         // Any IOException from writeTo is rethrown unchanged, even though this method declares no
         // checked exceptions.
         throw rethrow(thrown);
      }
   }

   @Override
   @NotNull
   public String getMessage() {
      // Falls back from the parsed field to the raw body to a fixed text, so this never returns
      // null.
      String message = this.parseErrorMessage();
      if (message == null) {
         message = this.body;
         if (message == null) {
            message = "Couldn't obtain error message";
         }
      }

      return message;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("HTTP CODE: ");
      builder.append(this.code);
      builder.append("\nURL: ");
      builder.append(this.url);
      builder.append("\nBODY: ");
      builder.append(this.body);
      return builder.toString();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof HttpException)) {
         return false;
      } else {
         HttpException that = (HttpException)other;
         if (this.code != that.code) {
            return false;
         } else if (!Intrinsics.areEqual(this.url, that.url)) {
            return false;
         } else if (!Intrinsics.areEqual(this.body, that.body)) {
            return false;
         } else if (!Intrinsics.areEqual(this.requestBody, that.requestBody)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // Standard 31-multiplier chain. For example, code 404 starts as 404 * 31 plus the URL hash,
      // and the result is multiplied by 31 again before the body hash is added.
      int result = (Integer.hashCode(this.code) * 31 + this.url.hashCode()) * 31;
      int requestBodyHash = 0;
      String body = this.body;
      int bodyHash;
      if (body == null) {
         bodyHash = 0;
      } else {
         bodyHash = body.hashCode();
      }

      bodyHash = (result + bodyHash) * 31;
      RequestBody requestBody = this.requestBody;
      if (requestBody != null) {
         requestBodyHash = requestBody.hashCode();
      }

      return bodyHash + requestBodyHash;
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is erased, so the cast does nothing at runtime and the original throwable propagates.
      // The RuntimeException return type only lets callers write throw.
      throw (T)thrown;
   }
}
