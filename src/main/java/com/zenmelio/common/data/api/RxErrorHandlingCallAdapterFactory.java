/*
 * Retrofit call-adapter factory that lets the RxJava 1 adapter build the Observable, Single or
 * Completable for each API method and then rewrites the errors it emits. get asks the async RxJava
 * factory for an adapter and wraps it, and the wrapper's adapt attaches onErrorResumeNext so each
 * failure passes through handleException. An HTTP error with a body is parsed: a 401 whose OAuth
 * error is invalid_grant becomes InvalidGrantException, and any other status is read as ErrorDto
 * and its code mapped to a specific API exception. Errors that cannot be parsed or mapped reach
 * subscribers unchanged.
 */
package com.zenmelio.common.data.api;

import androidx.annotation.NonNull;

import com.google.common.base.Joiner;
import com.zenmelio.common.data.api.error.CollectionNotFoundException;
import com.zenmelio.common.data.api.error.DuplicateNameException;
import com.zenmelio.common.data.api.error.EmailTakenException;
import com.zenmelio.common.data.api.error.ErrorCode;
import com.zenmelio.common.data.api.error.ErrorDto;
import com.zenmelio.common.data.api.error.ForbiddenException;
import com.zenmelio.common.data.api.error.InvalidEntityException;
import com.zenmelio.common.data.api.error.InvalidGrantException;
import com.zenmelio.common.data.api.error.InvalidLinkedAccountException;
import com.zenmelio.common.data.api.error.InvalidMediaException;
import com.zenmelio.common.data.api.error.InvalidPasswordException;
import com.zenmelio.common.data.api.error.LimitExceededException;
import com.zenmelio.common.data.api.error.LinkedAccountRequiredException;
import com.zenmelio.common.data.api.error.LinkedAccountTakenException;
import com.zenmelio.common.data.api.error.MissingPermissionException;
import com.zenmelio.common.data.api.error.OAuthErrorDto;
import com.zenmelio.common.data.api.error.OptimisticLockException;
import com.zenmelio.common.data.api.error.ReservedNameException;
import com.zenmelio.common.data.api.error.StoryNotFoundException;
import com.zenmelio.common.data.api.error.TopicNotFoundException;
import com.zenmelio.common.data.api.error.UserAlreadyExistsException;
import com.zenmelio.common.data.api.error.UserNotFoundException;
import com.zenmelio.common.data.api.error.UsernameTakenException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.List;

import javax.annotation.Nullable;

import okhttp3.ResponseBody;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Completable;
import rx.Observable;
import rx.Single;

public class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {
    /**
     * OAuth error value that marks a rejected grant on a 401 response.
     */
    private static final String INVALID_GRANT = "invalid_grant";

    private static final Logger logger = LoggerFactory.getLogger(RxErrorHandlingCallAdapterFactory.class);

    /**
     * createAsync builds adapters that run calls with Call.enqueue, so requests do not block the
     * subscribing thread.
     */
    private final RxJavaCallAdapterFactory rxJavaCallAdapterFactory = RxJavaCallAdapterFactory.createAsync();

    @Override
    public @Nullable CallAdapter<?, ?> get(
            @NonNull Type type,
            @NonNull Annotation[] annotations,
            @NonNull Retrofit retrofit) {

        CallAdapter<?, ?> delegate = rxJavaCallAdapterFactory.get(type, annotations, retrofit);
        // Null tells Retrofit this factory cannot handle the return type, so Retrofit tries the
        // next registered factory; non-Rx return types are never wrapped.
        if (delegate == null) {
            return null;
        }
        return new RxCallAdapterWrapper<>(
                retrofit,
                delegate);
    }

    /**
     * Keeps the delegate's response type and only replaces the error path of the stream the
     * delegate creates.
     */
    static class RxCallAdapterWrapper<R> implements CallAdapter<R, Object> {
        private final Retrofit retrofit;
        private final CallAdapter<R, ?> wrappedCallAdapter;

        RxCallAdapterWrapper(
                Retrofit retrofit,
                CallAdapter<R, ?> wrapped) {

            this.retrofit = retrofit;
            this.wrappedCallAdapter = wrapped;
        }

        @Override
        public Type responseType() {
            return wrappedCallAdapter.responseType();
        }

        // Wraps the RxJava result so that HTTP errors are mapped to API exceptions
        @Override public Object adapt(@NonNull Call<R> call) {
            // The delegate already chose the stream type from the method's declared return type,
            // so the wrapper only needs to branch on the three RxJava 1 shapes.
            Object result = wrappedCallAdapter.adapt(call);
            if (result instanceof Observable) {
                return adapt(call, (Observable) result);
            }
            if (result instanceof Single) {
                return adapt(call, (Single) result);
            }
            if (!(result instanceof Completable)) {
                throw new IllegalStateException("Expected Observable, Single, or Completable. Received: " + result);
            }
            return adapt(call, (Completable) result);
        }

        /**
         * Items and completion pass through untouched; only an error signal is replaced, by the
         * mapped throwable.
         */
        private Observable<Object> adapt(Call<R> call, Observable<Object> result) {
            return result.onErrorResumeNext(error -> Observable.error(handleException(call, error)));
        }

        private Single<Object> adapt(Call<R> call, Single<Object> result) {
            return result.onErrorResumeNext(error -> Single.error(handleException(call, error)));
        }

        private Completable adapt(Call<R> call, Completable result) {
            return result.onErrorResumeNext(error -> Completable.error(handleException(call, error)));
        }

        /**
         * Non-HTTP failures, such as network IOExceptions, are re-emitted as they are.
         */
        private Throwable handleException(Call<R> call, Throwable error) {
            if (error instanceof HttpException) {
                return handleHttpException(call, (HttpException) error);
            }
            else {
                return error;
            }
        }

        private Throwable handleHttpException(Call<R> call, HttpException error) {
            ResponseBody responseBody = error.response().errorBody();
            // Without an error body there is nothing to parse, so the caller still sees the
            // HttpException with its status code.
            if (responseBody == null) {
                return error;
            }

            // A 401 is parsed as an OAuth error, never as ErrorDto, because the body stream can be
            // read only once on each path.
            if (error.response().code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                Converter<ResponseBody, OAuthErrorDto> converter =
                        retrofit.responseBodyConverter(OAuthErrorDto.class, new Annotation[0]);
                try {
                    OAuthErrorDto errorDto = converter.convert(responseBody);

                    // Comparing from the constant side keeps a null error field from throwing; any
                    // other OAuth error value falls through to the original exception.
                    if (INVALID_GRANT.equals(errorDto.getError())) {
                        return new InvalidGrantException();
                    }
                }
                catch (IOException e) {
                    logger.warn("Could not parse API error", e);
                }
                return error;
            }

            // Every status other than 401 with a body is treated as an API error in ErrorDto form.
            try {
                Converter<ResponseBody, ErrorDto> converter =
                        retrofit.responseBodyConverter(ErrorDto.class, new Annotation[0]);
                ErrorDto errorDto = converter.convert(responseBody);
                ErrorCode errorCode = ErrorCode.fromApi(errorDto.getCode());
                List<String> errorList = errorDto.getErrors();

                // The errors list is logged comma-joined, so ["a","b"] appears as message=a,b, and
                // a null list is logged as null.
                logger.warn("API error url={} code={} message={}", call.request().url(), errorDto.getCode(),
                        errorList != null ? Joiner.on(",").join(errorList) : null);

                // Only the codes listed here produce a typed exception; any other code leaves the
                // switch and returns the original HttpException below.
                switch (errorCode) {
                    // The not-found exceptions receive the error list as converted by
                    // getErrorsAsLong.
                    case COLLECTION_NOT_FOUND: return new CollectionNotFoundException(errorDto.getErrorsAsLong());
                    case DUPLICATE_NAME: return new DuplicateNameException();
                    case EMAIL_TAKEN: return new EmailTakenException();
                    case FORBIDDEN: return new ForbiddenException();
                    case INVALID_ENTITY: return new InvalidEntityException();
                    case INVALID_PASSWORD: return new InvalidPasswordException();
                    case INVALID_LINKED_ACCOUNT: return new InvalidLinkedAccountException();
                    case LIMIT_EXCEEDED: return new LimitExceededException();
                    case LINKED_ACCOUNT_REQUIRED: return new LinkedAccountRequiredException();
                    case LINKED_ACCOUNT_TAKEN: return new LinkedAccountTakenException();
                    // Media errors keep the raw error strings so the caller can inspect them.
                    case MEDIA_ERROR: return new InvalidMediaException(errorDto.getErrors());
                    case MISSING_PERMISSION: return new MissingPermissionException();
                    case RESERVED_NAME: return new ReservedNameException();
                    case STORY_NOT_FOUND: return new StoryNotFoundException(errorDto.getErrorsAsLong());
                    case TOPIC_NOT_FOUND: return new TopicNotFoundException(errorDto.getErrorsAsLong());
                    case UPDATE_CONFLICT: return new OptimisticLockException();
                    case USER_ALREADY_EXISTS: return new UserAlreadyExistsException();
                    case USER_NOT_FOUND: return new UserNotFoundException(errorDto.getErrorsAsLong());
                    case USERNAME_TAKEN: return new UsernameTakenException();
                }
            }
            catch (IOException e) {
                // A body that fails to convert is only logged; the request still fails with the
                // HTTP error.
                logger.warn("Could not parse API error", e);
            }

            // Reached for unparseable bodies and unmapped codes, so the subscriber always gets an
            // error and never a silent completion.
            return error;
        }
    }
}
