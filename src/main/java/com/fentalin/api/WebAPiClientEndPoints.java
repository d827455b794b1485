/*
 * Declares the Retrofit service for the web service: each method maps to one GET request, whose
 * relative path comes from @GET and whose arguments become query parameters named by @Query, in
 * the order the Java parameters are declared. Every method returns an RxJava 1 Observable, so a
 * request is sent only once something subscribes. The JSON body becomes the named response model
 * through the converters that WebApiClient installs. Most calls carry user_id and token; getLogin,
 * register, resetPassword, verifyMobile, getAllStates and getAllCities take neither.
 */
package com.fentalin.api;

import com.fentalin.model.CommonResponse;
import com.fentalin.model.CurrentQuoteNoResponse;
import com.fentalin.model.MobileVerificationResponse;
import com.fentalin.model.QuoteUpdateResponse;
import com.fentalin.model.UpdateUserResponse;
import com.fentalin.model.availablequotes.AvailableQuotesResponse;
import com.fentalin.model.city.CityListResponse;
import com.fentalin.model.login.LoginResponse;
import com.fentalin.model.mandilist.MandiListResponse;
import com.fentalin.model.notificationmodel.NotiDeleteResponse;
import com.fentalin.model.notificationmodel.NotificationBadgeCountResponse;
import com.fentalin.model.notificationmodel.NotificationListResponse;
import com.fentalin.model.notificationmodel.NotificationReadResponse;
import com.fentalin.model.plantsite.PlantSiteResponse;
import com.fentalin.model.productdetail.ProductDetailResponse;
import com.fentalin.model.productlist.ProductListResponse;
import com.fentalin.model.quotedetail.QuoteDetailResponse;
import com.fentalin.model.registeredusers.RegisteredUserResponse;
import com.fentalin.model.states.StateListResponse;
import com.fentalin.model.totalorderqtyquote.TotalOrderQtyQuoteResponse;
import com.fentalin.model.userdetails.UserDetailsResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Paths have no leading slash, so Retrofit resolves each one against the base URL's path. A
 * leading slash would replace that path instead.
 */
public interface WebAPiClientEndPoints {
    /**
     * Sends the credentials and device details as query parameters. LoginActivity reads the user
     * code, type, name, token, email and mobile number out of the LoginResponse after a successful
     * login.
     */
    @GET("login")
    Observable<LoginResponse> getLogin(@Query("loginid") String loginId, @Query("password") String password,
                                       @Query("device_id") String deviceId, @Query("device_type") String deviceType, @Query("device_token") String deviceToken);

    /**
     * The names sent to the server are exactly the annotation strings, case included, as with
     * UserCode here against user_id. Renaming a Java parameter changes nothing in the request;
     * editing the string does.
     */
    @GET("getuserdetailsbyCode")
    Observable<UserDetailsResponse> getUserDetails(@Query("user_id") String userId, @Query("token") String token,
                                                   @Query("UserCode") String UserCode);

    @GET("getProductData")
    Observable<ProductDetailResponse> getProductData(@Query("user_id") String userId, @Query("token") String token,
                                                     @Query("product_code") String product_code);

    /**
     * Takes both the old and the new password along with user_id and token, unlike resetPassword,
     * which names the user by mobile_number alone.
     */
    @GET("updatePassword")
    Observable<CommonResponse> updatePassword(@Query("user_id") String userId, @Query("token") String token,
                                              @Query("oldpassword") String oldpassword, @Query("password") String password);

    /**
     * StatusCode and Remarks are plain strings; nothing here restricts their values, so the caller
     * decides what is sent.
     */
    @GET("updateUserStatusbyCode")
    Observable<UpdateUserResponse> updateUserStatus(@Query("user_id") String userId, @Query("token") String token,
                                                    @Query("UserCode") String UserCode, @Query("StatusCode") String StatusCode,
                                                    @Query("Remarks") String Remarks);

    /**
     * Twelve String parameters are bound by position, so swapping two arguments at a call site
     * still compiles and sends the wrong values.
     */
    @GET("register")
    Observable<CommonResponse> register(@Query("user_type") String user_type, @Query("name") String name,
                                        @Query("mobile") String mobile, @Query("email") String email, @Query("address") String address,
                                        @Query("city") String city, @Query("password") String password, @Query("device_id") String device_id,
                                        @Query("device_type") String device_type, @Query("device_token") String device_token,
                                        @Query("country") String country, @Query("state") String state);

    /**
     * The three quote lists share AvailableQuotesResponse and identical parameters; only the path
     * decides which list comes back.
     */
    @GET("getMyQuotes")
    Observable<AvailableQuotesResponse> getMyQuotes(@Query("user_id") String userId, @Query("token") String token);

    @GET("getAvailableQuotes")
    Observable<AvailableQuotesResponse> getAvailableQuotes(@Query("user_id") String userId, @Query("token") String token);

    @GET("getConfirmedQuotes")
    Observable<AvailableQuotesResponse> getConfirmedQuotes(@Query("user_id") String userId, @Query("token") String token);

    @GET("getCurrentQuoteNumber")
    Observable<CurrentQuoteNoResponse> getCurrentQuoteNumber(@Query("user_id") String userId, @Query("token") String token);

    @GET("getMandiList")
    Observable<MandiListResponse> getMandiList(@Query("user_id") String userId, @Query("token") String token);

    @GET("getPlantList")
    Observable<PlantSiteResponse> getPlantSites(@Query("user_id") String userId, @Query("token") String token);

    /**
     * The two order-quantity calls share their parameters and TotalOrderQtyQuoteResponse. The date
     * range travels as plain strings, so its format is whatever the caller builds.
     */
    @GET("getTotalOrderQuatityQuotes")
    Observable<TotalOrderQtyQuoteResponse> getTotalOrderQuatityQuotes(@Query("user_id") String userId,
                                                                      @Query("token") String token, @Query("start_date") String start_date, @Query("end_date") String end_date);

    @GET("getTodayOrderQuantityQuotes")
    Observable<TotalOrderQtyQuoteResponse> getTodayOrderQuantityQuotes(@Query("user_id") String userId,
                                                                       @Query("token") String token, @Query("start_date") String start_date, @Query("end_date") String end_date);

    @GET("getProductList")
    Observable<ProductListResponse> getProductList(@Query("user_id") String userId, @Query("token") String token);

    /**
     * Fourteen String parameters: prices and quantities go as text, so the caller does any numeric
     * formatting. Query names such as Paramaters must stay exactly as written, because they are
     * what the request carries.
     */
    @GET("SaveQuoteOrder")
    Observable<CommonResponse> saveQuoteOrderBroker(@Query("user_id") String userId,
                                                    @Query("token") String token, @Query("ProductCode") String ProductCode, @Query("ProductPrice") String ProductPrice,
                                                    @Query("Quantity") String Quantity, @Query("MandiCode") String MandiCode,
                                                    @Query("PlantCode") String PlantCode, @Query("UserDeviceType") String UserDeviceType,
                                                    @Query("UserDeviceId") String UserDeviceId, @Query("OrderTypeCode") String OrderTypeCode,
                                                    @Query("Paramaters") String Paramaters, @Query("UserName") String UserName,
                                                    @Query("Address") String Address, @Query("GSTNumber") String GSTNumber);

    @GET("getQuoteDetails")
    Observable<QuoteDetailResponse> getQuoteDetails(@Query("user_id") String userId,
                                                    @Query("token") String token, @Query("quote_code") String quote_code);

    /**
     * Takes only a mobile number and the new password, with no user_id or token.
     */
    @GET("resetPassword")
    Observable<CommonResponse> resetPassword(@Query("mobile_number") String mobile_number, @Query("password") String password);

    /**
     * The type string selects which users are listed; nothing here limits its values.
     */
    @GET("getRegisteredUser")
    Observable<RegisteredUserResponse> getRegisteredUsers(@Query("user_id") String userId,
                                                          @Query("token") String token, @Query("type") String type);

    /**
     * Same shape as updateUserStatus, but keyed by QuoteCode instead of UserCode.
     */
    @GET("updateQuoteStatusbyCode")
    Observable<QuoteUpdateResponse> updateQuote(@Query("user_id") String userId,
                                                @Query("token") String token,@Query("QuoteCode") String QuoteCode,
                                                @Query("StatusCode") String StatusCode,@Query("Remarks") String Remarks);

    /**
     * The notification list is bounded by start_date and end_date, both passed through as strings.
     */
    @GET("getAllNotifications")
    Observable<NotificationListResponse> getNotificationList(@Query("user_id") String userId,
                                                             @Query("token") String token, @Query("start_date") String start_date,
                                                             @Query("end_date") String end_date);

    @GET("getUnreadCount")
    Observable<NotificationBadgeCountResponse> getNotificationBadgeCount(@Query("user_id") String userId,
                                                                         @Query("token") String token);

    /**
     * Unlike most methods here, token comes after notification_id in the parameter list, so
     * callers must pass the arguments in this position order.
     */
    @GET("readNotification")
    Observable<NotificationReadResponse> readNotifiaction(@Query("user_id") String userId,
                                                          @Query("notification_id") String notification_id,
                                                          @Query("token") String token);

    /**
     * Same argument order as readNotifiaction: the user id, then the notification id, then the
     * token.
     */
    @GET("notificationDelete")
    Observable<NotiDeleteResponse> deleteNotification(@Query("user_id") String userId,
                                                      @Query("notification_id") String notification_id,
                                                      @Query("token") String token);

    /**
     * Takes only the mobile number and no token.
     */
    @GET("resetpasswordMobileverification")
    Observable<MobileVerificationResponse> verifyMobile(@Query("mobile_number")String mobile_number);

    /**
     * States are fetched per country id and cities per state id, so a city list needs a state id
     * first.
     */
    @GET("getAllStates")
    Observable<StateListResponse> getAllStates(@Query("country_id")String country_id);

    @GET("getAllCities")
    Observable<CityListResponse> getAllCities(@Query("state_id")String state_id);

}
