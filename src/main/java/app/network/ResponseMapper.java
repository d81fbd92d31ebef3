package app.network;

import app.Result;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

public final class ResponseMapper {
   /**
    * Never throws: non-2xx responses become an HttpException failure, and any exception raised
    * meanwhile becomes a failure itself.
    */
   public static final <A> Result<A> toResult(Response<A> response) {
      Intrinsics.checkNotNullParameter(response, "<this>");

      Result result;
      try {
         if (response.isSuccessful()) {
            // A successful response without a body yields the unit value.
            Object body = response.body();
            if (body == null) {
               body = Unit.INSTANCE;
            }

            result = new Result.Success(body);
         } else {
            result = new Result.Failure(new HttpException(response));
         }
      } catch (Exception e) {
         result = new Result.Failure(e);
      }

      return result;
   }
}
