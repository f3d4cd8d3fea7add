/*
 * Fetches comment lists from the data server and exposes them as RxJava observables. The
 * constructor builds Retrofit with the data-server base URL, a Gson converter and the Rx call
 * adapter. Unlike the other API classes, it does not pass a client from OkHttpUtils. getComments
 * pages through comments filtered by typeId. getOwnComments pages through one user's comments and
 * sends the access token as a header. Both read the "comments" array from the body and convert it
 * into beans. They emit null when the response is null, unsuccessful or fails to parse, so
 * subscribers must check for null.
 */
package com.dalmelor.silknets.common.apis;

import com.squareup.okhttp.ResponseBody;
import com.dalmelor.silknets.common.bean.Comments;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.ServerAddr;
import com.dalmelor.silknets.personal.bean.PersonalComment;

import java.util.List;

import org.json.JSONArray;

import retrofit.GsonConverterFactory;
import retrofit.Response;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Headers;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;
import rx.functions.Func1;

public class CommentApis {
    /**
     * Created in the constructor and used by both public methods.
     */
    private CommentInterface mApiManager;

    public CommentApis() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerAddr.DATA_SERVER_ROOT_PATH)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        mApiManager = retrofit.create(CommentInterface.class);
    }

    public interface CommentInterface {

        /**
         * page, size and typeId are sent as query parameters, with no token or extra headers.
         */
        @GET("/comments")
        Observable<Response<ResponseBody>> getComments(
                @Query("page") int page,
                @Query("size") int size,
                @Query("typeId") String typeId);

        /**
         * The user id fills the path, the token goes in x-access-token, and both fixed headers are
         * added to every call of this method.
         */
        @GET("/users/{id}/comments")
        @Headers({
                "Accept:application/json",
                "android-version:1.0"
        })
        Observable <Response<ResponseBody>> getOwnComments(@Path("id") String id,
                                                           @Query("page") int page,
                                                           @Query("size") int size,
                                                           @Header("x-access-token") String token);

    }

    public Observable<List<Comments>> getComments(final int page, final int size, final String typeId) {
        return mApiManager.getComments(page, size, typeId)
                .map(new Func1<Response<ResponseBody>, List<Comments>>() {
                    @Override
                    public List<Comments> call(Response<ResponseBody> responseBodyResponse) {
                        // The null check comes first because isSuccess() would throw on a null
                        // response.
                        if (responseBodyResponse != null && responseBodyResponse.isSuccess()) {
                            try {
                                // body().string() consumes the response body, so it is read
                                // exactly once here before the "comments" array is extracted.
                                JSONArray jsonArray = JSONUtils.getJsonArray(responseBodyResponse.body().string(), "comments");
                                return JSONUtils.JsonArray2List(jsonArray, Comments.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Also reached when extraction or conversion throws, because the catch
                        // only prints the trace.
                        return null;
                    }
                });
    }

    public Observable<List<PersonalComment>> getOwnComments(String id, int page, int size, String token) {
        return mApiManager.getOwnComments(id, page, size, token).map(new Func1<Response<ResponseBody>, List<PersonalComment>>() {
            @Override
            public List<PersonalComment> call(Response<ResponseBody> responseBodyResponse) {
                if (responseBodyResponse != null && responseBodyResponse.isSuccess()) {
                    try {
                        JSONArray jsonArray = JSONUtils.getJsonArray(responseBodyResponse.body().string(), "comments");
                        // Same flow as getComments, but each array element becomes a
                        // PersonalComment.
                        return JSONUtils.JsonArray2List(jsonArray, PersonalComment.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }
        });
    }



}
