package com.example.tridentmacbookpro.pickmelocals.model

import android.os.Parcelable
import com.google.firebase.firestore.PropertyName
import kotlinx.parcelize.Parcelize

/**
 * One country of MD_Country_Code: dialling code, flag, phone number length, the points rate and the
 * home screen's theming there. Firestore fills it through the PropertyName keys; documentId is the
 * document's id. A null value means the document has no such field.
 */
@Parcelize
data class CountryCodeModel(
    var documentId: String = "",
    @get:PropertyName("Country_Code") @set:PropertyName("Country_Code")
    var country_Code: Int? = null,
    @get:PropertyName("Country_Name") @set:PropertyName("Country_Name")
    var country_Name: String? = null,
    /** ISO code such as "GB", matched case-insensitively against the SIM's country. */
    @get:PropertyName("Country_Name_Code") @set:PropertyName("Country_Name_Code")
    var country_Name_Code: String? = null,
    @get:PropertyName("Country_Code_Icon") @set:PropertyName("Country_Code_Icon")
    var country_Code_Icon: String? = null,
    /** Digits of a local mobile number, as text ("10"). */
    @get:PropertyName("Mobile_Number_MaxDigits") @set:PropertyName("Mobile_Number_MaxDigits")
    var mobile_Number_MaxDigits: String? = null,
    /** Money one point is worth when redeemed. */
    @get:PropertyName("Points_Price") @set:PropertyName("Points_Price")
    var points_Price: Double? = null,
    /** Points earned per unit of money spent. */
    @get:PropertyName("Points_Value") @set:PropertyName("Points_Value")
    var points_Value: Double? = null,
    @get:PropertyName("Happy_Hour_Text") @set:PropertyName("Happy_Hour_Text")
    var happy_Hour_Text: String? = null,
    @get:PropertyName("Happy_Hour_Text_Open") @set:PropertyName("Happy_Hour_Text_Open")
    var happy_Hour_Text_Open: String? = null,
    @get:PropertyName("Happy_Hour_Text_Close") @set:PropertyName("Happy_Hour_Text_Close")
    var happy_Hour_Text_Close: String? = null,
    @get:PropertyName("Home_Logo") @set:PropertyName("Home_Logo")
    var home_Logo: String? = null,
    @get:PropertyName("Home_Logo_Animation") @set:PropertyName("Home_Logo_Animation")
    var home_Logo_Animation: String? = null,
    @get:PropertyName("Home_Page_Animation") @set:PropertyName("Home_Page_Animation")
    var home_Page_Animation: String? = null,
    @get:PropertyName("Home_Santa_Animation") @set:PropertyName("Home_Santa_Animation")
    var home_Santa_Animation: String? = null,
    @get:PropertyName("Home_Welcome_Animation") @set:PropertyName("Home_Welcome_Animation")
    var home_Welcome_Animation: String? = null,
    @get:PropertyName("Home_Logo_Animation_Speed") @set:PropertyName("Home_Logo_Animation_Speed")
    var home_Logo_Animation_Speed: Double? = null,
    @get:PropertyName("Home_Page_Animation_Speed") @set:PropertyName("Home_Page_Animation_Speed")
    var home_Page_Animation_Speed: Double? = null,
    @get:PropertyName("Home_Santa_Animation_Speed") @set:PropertyName("Home_Santa_Animation_Speed")
    var home_Santa_Animation_Speed: Double? = null,
    @get:PropertyName("Home_Welcome_Animation_Speed") @set:PropertyName("Home_Welcome_Animation_Speed")
    var home_Welcome_Animation_Speed: Double? = null,
    @get:PropertyName("Is_Animation_Enabled") @set:PropertyName("Is_Animation_Enabled")
    var is_Animation_Enabled: Boolean? = null,
    @get:PropertyName("Home_Logo_Welcome_BackColor") @set:PropertyName("Home_Logo_Welcome_BackColor")
    var home_Logo_Welcome_BackColor: String? = null,
    @get:PropertyName("Home_Welcome_Text") @set:PropertyName("Home_Welcome_Text")
    var home_Welcome_Text: String? = null,
    @get:PropertyName("Home_Welcome_Text_Color") @set:PropertyName("Home_Welcome_Text_Color")
    var home_Welcome_Text_Color: String? = null,
    @get:PropertyName("Home_Welcome_Sub_Text") @set:PropertyName("Home_Welcome_Sub_Text")
    var home_Welcome_Sub_Text: String? = null
) : Parcelable
