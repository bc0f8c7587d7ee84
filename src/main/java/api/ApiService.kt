/*
 * Declares the Retrofit endpoints of the app API: public content such as navigation, teasers,
 * glossaries and agencies, step-by-step address autocomplete, and account, shift-plan and mail
 * calls. Each method is a suspend function that returns the raw Retrofit Response, so callers read
 * the status code and body themselves, for example through ApiResult.create. Path arguments are
 * placed into the URL and Query arguments are appended to it. Field arguments are sent as a form
 * body, and Body arguments are serialized by Retrofit's converter.
 */
package api

import app.personaldata.addaddress.AddPersonalAddressDataViewModel.AccountAddress
import com.cytafen.pushapp.api.model.AccountPersonalDataDto
import com.cytafen.pushapp.api.model.AddressAutoCompleteCitiesResponseDto
import com.cytafen.pushapp.api.model.AddressAutoCompleteHouseNumbersResponse
import com.cytafen.pushapp.api.model.AddressAutoCompleteStreetsResponse
import com.cytafen.pushapp.api.model.AgencyDetail
import com.cytafen.pushapp.api.model.AgencyList
import com.cytafen.pushapp.api.model.DictionaryListDto
import com.cytafen.pushapp.api.model.DownloadRalreRexDto
import com.cytafen.pushapp.api.model.GenericResponseDto
import com.cytafen.pushapp.api.model.Navigation
import com.cytafen.pushapp.api.model.TeaserComponent
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The app API. Calls marked with the Authenticate header are sent with the user's Bearer token (AuthInterceptor).
 */
interface ApiService {
    /**
     * Retrofit URL-encodes path values, so a section name with a slash or space reaches the server
     * escaped rather than as extra path segments.
     */
    @GET("api/navigation/{section}")
    suspend fun fetchNavigation(@Path("section") nameSection: String): Response<Navigation>

    @GET("api/teasers/{componentName}")
    suspend fun getTeaser(@Path("componentName") componentName: String): Response<TeaserComponent>

    @GET("api/glossaries/{type}")
    suspend fun fetchGlossaryItems(@Path("type") dictionaryType: String): Response<DictionaryListDto>

    /**
     * The search term is sent as the search query parameter and encoded by Retrofit, so the caller
     * passes it unescaped.
     */
    @GET("api/agencies")
    suspend fun getAgencyList(@Query("search") searchTerm: String): Response<AgencyList>

    @GET("api/agencies/{ogsId}")
    suspend fun getAgencyDetail(@Path("ogsId") ogsId: String): Response<AgencyDetail>

    /**
     * Answers with the same AgencyDetail type as getAgencyDetail, but the agency is picked by an
     * address id.
     */
    @GET("api/agencies/extensions/{addressId}")
    suspend fun getAgencyDetailExtensionsList(@Path("addressId") addressId: String): Response<AgencyDetail>

    /**
     * The three autocomplete calls narrow in steps: cities take postal code and place, streets add
     * the street, and house numbers add the typed house number.
     */
    @GET("api/address/cities")
    suspend fun getCities(
        @Query("postalCode") postalCode: String,
        @Query("place") place: String
    ): Response<AddressAutoCompleteCitiesResponseDto>

    @GET("api/address/streets")
    suspend fun getStreets(
        @Query("postalCode") postalCode: String,
        @Query("place") place: String,
        @Query("street") street: String
    ): Response<AddressAutoCompleteStreetsResponse>

    @GET("api/address/house-numbers")
    suspend fun getHouseNumbers(
        @Query("postalCode") postalCode: String,
        @Query("place") place: String,
        @Query("street") street: String,
        @Query("houseNumber") houseNumberSearch: String
    ): Response<AddressAutoCompleteHouseNumbersResponse>

    @Headers("Authenticate: true")
    @GET("api/account/personal-data")
    suspend fun accountPersonalData(): Response<AccountPersonalDataDto>

    /**
     * FormUrlEncoded must stay with the Field parameters, because Retrofit rejects a method that
     * has Field parameters without it.
     */
    @Headers("Authenticate: true")
    @FormUrlEncoded
    @POST("api/account/login-email")
    suspend fun updateEmail(@Field("email") email: String): Response<GenericResponseDto>

    @Headers("Authenticate: true")
    @POST("api/account/reset-registry")
    suspend fun resetRegistry(): Response<GenericResponseDto>

    /**
     * All three password values travel in the form body, not in the URL or its query string.
     */
    @Headers("Authenticate: true")
    @FormUrlEncoded
    @POST("api/account/password")
    suspend fun changePassword(
        @Field("currentPassword") currentPassword: String,
        @Field("newPassword") newPassword: String,
        @Field("confirmPassword") confirmPassword: String
    ): Response<GenericResponseDto>

    @Headers("Authenticate: true")
    @FormUrlEncoded
    @POST("api/account/contacts")
    suspend fun addContactData(
        @Field("medium") contactType: String,
        @Field("address") contactValue: String
    ): Response<GenericResponseDto>

    /**
     * Updating sends the same two fields as adding, but with PUT to the contact's id.
     */
    @Headers("Authenticate: true")
    @FormUrlEncoded
    @PUT("api/account/contacts/{id}")
    suspend fun updateContactData(
        @Path("id") contactId: String,
        @Field("medium") medium: String,
        @Field("address") address: String
    ): Response<GenericResponseDto>

    @Headers("Authenticate: true")
    @DELETE("api/account/contacts/{id}")
    suspend fun deleteContactData(@Path("id") contactId: String): Response<GenericResponseDto>

    /**
     * The AccountAddress object becomes the request body through Retrofit's converter. Updating
     * sends the same type with PUT to the address's id.
     */
    @Headers("Authenticate: true")
    @POST("api/account/addresses")
    suspend fun addAccountAddressData(@Body address: AccountAddress): Response<GenericResponseDto>

    @Headers("Authenticate: true")
    @PUT("api/account/addresses/{id}")
    suspend fun updateAccountPostalAddress(
        @Path("id") addressId: String,
        @Body address: AccountAddress
    ): Response<GenericResponseDto>

    @Headers("Authenticate: true")
    @DELETE("api/account/addresses/{id}")
    suspend fun deleteAccountPostalAddress(@Path("id") addressId: String): Response<GenericResponseDto>

    /**
     * Returns the raw ResponseBody rather than a parsed model, so the caller reads the file bytes
     * itself and must close the body.
     */
    @Headers("Authenticate: true")
    @POST("api/shift-plan/ics")
    suspend fun downloadRalreRex(@Body ralreRex: DownloadRalreRexDto): Response<ResponseBody>

    /**
     * All twelve form fields are non-null Strings, so the caller supplies a value for each one.
     */
    @Headers("Authenticate: true")
    @FormUrlEncoded
    @POST("api/mail")
    suspend fun sendEmail(
        @Field("serverSenderIdentifier") serverSenderIdentifier: String,
        @Field("serverSenderEmail") serverSenderEmail: String,
        @Field("receiver") receiver: String,
        @Field("subject") subject: String,
        @Field("emailType") emailType: String,
        @Field("platformName") platformName: String,
        @Field("magicMergeTemplateDirectory") magicMergeTemplateDirectory: String,
        @Field("magicMergeTemplate") magicMergeTemplate: String,
        @Field("magicMergeState") magicMergeState: String,
        @Field("databaseName") databaseName: String,
        @Field("magicSpoonServerConfigPath") magicSpoonServerConfigPath: String,
        @Field("attachments") attachments: String
    ): Response<GenericResponseDto>
}
