/*
 * Retrofit interface declaring the server's REST endpoints, grouped into users, services, bonus,
 * messages, news, notifications, callback and other. Retrofit turns each method into an HTTP call
 * on the base URL that ApiManager sets; @FormUrlEncoded methods post their @Field values as a form
 * body, while @Query and @Path values go into the URL. Each method returns an RxJava Observable
 * that emits the Gson-parsed body, and ApiManager wraps the calls it makes with its schedulers and
 * first-response filter.
 */
package com.dralavo.elektroservice.net;

import com.dralavo.elektroservice.model.api.ActiveServices;
import com.dralavo.elektroservice.model.api.AllServices;
import com.dralavo.elektroservice.model.api.BuyUrl;
import com.dralavo.elektroservice.model.api.GetAnswerResponse;
import com.dralavo.elektroservice.model.api.MessageResponse;
import com.dralavo.elektroservice.model.api.NewsResponse;
import com.dralavo.elektroservice.model.api.NotificationsResponseData;
import com.dralavo.elektroservice.model.api.PersonResponseBody;
import com.dralavo.elektroservice.model.api.Response;
import com.dralavo.elektroservice.model.api.SendMessageResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {


    //------------------- Users ----------------------
    @FormUrlEncoded
    @POST("api/auth/register")
    Observable<PersonResponseBody> register(
            @Field("client_id") String client_id,
            @Field("client_secret") String client_secret,
            @Field("phone") String phone,
            @Field("firstname") String firstname,
            @Field("surname") String surname,
            @Field("password") String password,
            @Field("user_photo") String user_photo,
            @Field("otp") String otp,
            @Field("fcm_token") String token_id,
            @Field("phone_model") String phone_model,
            @Field("app_name") String app_name);

    /**
     * The otp field carries the captcha key passed to ApiManager.login; partner_name and app_name
     * are sent along with the credentials.
     */
    @FormUrlEncoded
    @POST("api/auth/login_password")
    Observable<PersonResponseBody> login(
            @Field("client_id") String client_id,
            @Field("client_secret") String client_secret,
            @Field("password") String password,
            @Field("phone") String phone,
            @Field("otp") String otp,
            @Field("fcm_token") String token_id,
            @Field("partner_name") String partner_name,
            @Field("app_name") String app_name);


    /**
     * Posts the same client_id and client_secret as login together with phone and otp.
     */
    @FormUrlEncoded
    @POST("api/auth/forgot_password")
    Observable<Response> sendPassword(
            @Field("client_id") String client_id,
            @Field("client_secret") String client_secret,
            @Field("phone") String phone,
            @Field("otp") String otp);

    @POST("api/checkcode")
    Observable<Response> checkcode(
            @Query("phone") String phone,
            @Query("code") String code);

    /**
     * Same path as the POST overload below, but a GET with no FCM token; ApiManager.logout uses
     * this one.
     */
    @GET("api/user/auth/logout")
    Observable<PersonResponseBody> logout();

    /**
     * Posts the fcm_token with the logout request.
     */
    @FormUrlEncoded
    @POST("api/user/auth/logout")
    Observable<PersonResponseBody> logout(@Field("fcm_token") String token);

    /**
     * password holds the new password, and card the bonus card number.
     */
    @FormUrlEncoded
    @POST("api/client/edit")
    Observable<Response> editAccount(
            @Field("uid") String uid,
            @Field("firstname") String firstname,
            @Field("surname") String surname,
            @Field("password") String newpassword,
            @Field("photo") String photo,
            @Field("phone") String phone,
            @Field("otp") String otp,
            @Field("card") String bonuscard
    );

    /**
     * Returns the profile in the same PersonResponseBody shape as login.
     */
    @GET("api/client/info")
    Observable<PersonResponseBody> getUserInfo(@Query("uid") String uid);

    //---------------------- Services -------------------------------
    @GET("api/services")
    Observable<ActiveServices> getServices(@Query("uid") String uid, @Query("density") int density);

    /**
     * Takes the same uid and density pair as getServices, parsed into AllServices.
     */
    @GET("api/allservices")
    Observable<AllServices> getAllServices(@Query("uid") String uid, @Query("density") int density);

    /**
     * Retrofit writes the boolean as the text true or false in the auto parameter.
     */
    @GET("api/buyurl")
    Observable<BuyUrl> getBuyUrl(@Query("service_id") String service_id, @Query("uid") String uid, @Query("auto") boolean recurrent);

    @GET("api/prolong_service")
    Observable<Response> prolongService(@Query("uid") String uid, @Query("service_id") String service_id, @Query("status") boolean recurrent);
    //---------------------- Bonus ----------------------------------

    @GET("api/activatecard")
    Observable<Response> activateCard(@Query("uid") String uid, @Query("activation_code") String number);

    // -------------------- Messages ---------------------------------------

    @FormUrlEncoded
    @POST("api/sendmessage")
    Observable<SendMessageResponse> sendMessage(
            @Field("uid") String uid,
            @Field("message") String mess,
            @Field("dialog_id") long dialogId,
            @Field("message_id") String mess_id,
            @Field("isVideo") int isVideo,
            @Field("partner_name") String partner_name,
            @Field("app_name") String app_name
    );

    /**
     * Same path as sendMessage above but without dialog_id and isVideo; ApiManager picks it when
     * the dialog id is 0.
     */
    @FormUrlEncoded
    @POST("api/sendmessage")
    Observable<SendMessageResponse> sendInitialMessage(
            @Field("uid") String uid,
            @Field("message") String mess,
            @Field("message_id") String mess_id,
            @Field("partner_name") String partner_name,
            @Field("app_name") String app_name
    );

    /**
     * The file field holds the whole image as base64 text inside a form-encoded body.
     */
    @FormUrlEncoded
    @POST("api/chat/create_message_with_attachment")
    Observable<Response> sendImage(
            @Field("uid") String uid,
            @Field("file") String base64,
            @Field("conv_id") long convId,
            @Field("app_name") String app_name
    );

    /**
     * A GET whose dialog id, timestamp and isVideo all travel as query parameters.
     */
    @GET("api/getanswer")
    Observable<GetAnswerResponse> getAnswer(
            @Query("uid") String uid,
            @Query("dialog_id") long dialog_id,
            @Query("timestamp") long timestamp,
            @Query("isVideo") int isVideo
    );

    /**
     * create_message without dialog_id, used by ApiManager when convId is 0.
     */
    @FormUrlEncoded
    @POST("api/chat/create_message")
    Observable<Response> sendFirstMessage(
            @Field("uid") String uid,
            @Field("isVideo") int isVideo,
            @Field("message") String mess,
            @Field("app_name") String app_name,
            @Field("language") String language
    );

    /**
     * Java tells the two sendMessage methods apart by their parameter lists; this one targets
     * api/chat/create_message and returns a plain Response.
     */
    @FormUrlEncoded
    @POST("api/chat/create_message")
    Observable<Response> sendMessage(
            @Field("uid") String uid,
            @Field("isVideo") int isVideo,
            @Field("message") String mess,
            @Field("dialog_id") long id,
            @Field("app_name") String app_name,
            @Field("language") String language
    );

    /**
     * page is sent as a form field; the overload below omits it.
     */
    @FormUrlEncoded
    @POST("api/chat/get_messages")
    Observable<MessageResponse> getAllDialogs(@Field("page") long page, @Field("app_name") String app_name);

    @FormUrlEncoded
    @POST("api/chat/get_messages")
    Observable<MessageResponse> getAllDialogs(@Field("app_name") String app_name);

    /**
     * dialog_id is a String here, while the other chat endpoints take a long.
     */
    @GET("api/messagesread")
    Observable<Response> messagesRead(@Query("uid") String uid, @Query("dialog_id") String dialog_id, @Query("timestamp") long timestamp);

    /**
     * convId is sent under the name dialog_id.
     */
    @GET("api/chat/close_chat_with_rating")
    Observable<Response> closedialog(@Query("uid") String uid, @Query("dialog_id") long convId,
                                     @Query("grade") String rating, @Query("opinion") String comment);


    //----------------------- News------------------------------------
    @GET("api/news")
    Observable<NewsResponse> getNews(@Query("uid") String uid, @Query("density") int density);


    //----------------------- Notifications -----------------------
    @GET("api/notifications/get")
    Observable<NotificationsResponseData> getNotifications(@Query("uid") String uid);

    @GET("api/notifications/read/{id}/")
    Observable<Response> readNotification(@Path("id") long id);

    /**
     * Same path scheme as readNotification, e.g. api/notifications/remove/15/.
     */
    @GET("api/notifications/remove/{id}/")
    Observable<Response> deleteNotification(@Path("id") long id);

    //------------------------CallBack--------------------------------
    @FormUrlEncoded
    @POST("api/get_callback")
    Observable<Response> getCallBackCall(@Field("uid") String uid, @Field("username") String username,
                                         @Field("phone") String receiverPhone, @Field("comment") String comment,
                                         @Field("time_from") String timeFrom, @Field("time_to") String timeTo);

    //-----------------other-----------------------------------------

    @GET("api/putinfo_backup")
    Observable<Response> putInfoBackup(@Query("uid") String uid, @Query("isbackup") boolean backuped, @Query("date") long date);

}
