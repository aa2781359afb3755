/*
 * Builds the consent sentence as six styled pieces appended in order: plain pieces use the light
 * font and black, and the two link pieces use the regular font, Yale_Blue and a click handler. On
 * a tap, each link searches a list held by the PickMeLocals singleton for the first entry whose
 * ref_Country_Id equals countryId. It then opens PrivacyPolicyActivity with that entry's url as
 * the "url" extra. If nothing matches, or the url is null, the tap does nothing.
 */
package com.example.tridentmacbookpro.pickmelocals.utils

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.example.tridentmacbookpro.pickmelocals.Model.TermsAndConditionModel
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.privacypolicyactivity.activity.PrivacyPolicyActivity

class TermsAndConditionText {

    companion object {

        /**
         * Taps reach the ClickableSpans only if the TextView showing the result has a movement
         * method such as LinkMovementMethod.
         */
        fun getTermsandCondtionText(context: Context, countryId: String): SpannableStringBuilder {
            val termsAndConditionSpannableStringBuilder = SpannableStringBuilder()

            // Both fonts load from assets on every call; typefaceBold is the regular-weight file.
            val typefaceLight: Typeface = Typeface.createFromAsset(context.assets, "fonts/opensanslight.ttf")
            val typefaceBold: Typeface = Typeface.createFromAsset(context.assets, "fonts/opensansregular.ttf")

            val sp1 = SpannableString("By tapping on “")
            // Every span covers its whole piece, from 0 to its length, with flags 0.
            sp1.setSpan(CustomTypefaceSpan("", typefaceLight), 0, sp1.length, 0)

            val redColor = context.resources.getColor(R.color.Black)
            sp1.setSpan(
                ForegroundColorSpan(redColor),
                0,
                sp1.length,
                0
            ) // <-- here you can define different color for every string

            // Appending a SpannableString copies its spans into the builder, shifted to where the
            // piece lands.
            termsAndConditionSpannableStringBuilder.append(sp1)

            val sp2 = SpannableString("Start Shopping”, ")
            sp2.setSpan(CustomTypefaceSpan("", typefaceLight), 0, sp2.length, 0)

            sp2.setSpan(
                ForegroundColorSpan(Color.BLACK),
                0,
                sp2.length,
                0
            ) // <-- here you can define different color for every string

            termsAndConditionSpannableStringBuilder.append(sp2)

            val sp3 = SpannableString("you agree to the ")
            sp3.setSpan(CustomTypefaceSpan("", typefaceLight), 0, sp3.length, 0)
            sp3.setSpan(ForegroundColorSpan(Color.BLACK), 0, sp3.length, 0)

            termsAndConditionSpannableStringBuilder.append(sp3)

            val sp4 = SpannableString("Terms of Service")
            sp4.setSpan(CustomTypefaceSpan("", typefaceBold), 0, sp4.length, 0)

            // The list is read when the link is tapped, not when the text is built, so later list
            // updates apply.
            sp4.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    var termsAndConditionList: ArrayList<TermsAndConditionModel> = ArrayList()
                    termsAndConditionList = PickMeLocals.getInstance().termsAndConditionList

                    // filter then firstOrNull keeps the first entry for this country, or null if
                    // none matches.
                    var termsAndCondtionModel: TermsAndConditionModel? =
                        termsAndConditionList.filter { it.ref_Country_Id.equals(countryId) }
                            .firstOrNull()

                    val intent = Intent(context, PrivacyPolicyActivity::class.java)
                    // With no match or no url, no activity starts, and nothing tells the user.
                    if (termsAndCondtionModel != null && termsAndCondtionModel.url != null) {
                        intent.putExtra("url", termsAndCondtionModel.url)
                        context.startActivity(intent)
                    }

                }
            }, 0, sp4.length, 0)

            // Both link pieces use Yale_Blue to set them apart from the black text.
            val blueColor: Int = context.resources.getColor(R.color.Yale_Blue)
            sp4.setSpan(ForegroundColorSpan(blueColor), 0, sp4.length, 0)

            termsAndConditionSpannableStringBuilder.append(sp4)

            val sp5 = SpannableString(" and ")
            sp5.setSpan(CustomTypefaceSpan("", typefaceLight), 0, sp5.length, 0)
            sp5.setSpan(ForegroundColorSpan(Color.BLACK), 0, sp5.length, 0)

            termsAndConditionSpannableStringBuilder.append(sp5)
            val sp6 = SpannableString("Privacy Policy")
            sp6.setSpan(CustomTypefaceSpan("", typefaceBold), 0, sp6.length, 0)

            sp6.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.Yale_Blue)),0,sp6.length,0)
           // Same lookup as the terms link, but over privacyPolicyList, and any exception during
           // the lookup or launch is caught and ignored.
           sp6.setSpan(object : ClickableSpan(){
               override fun onClick(widget: View) {

                   try {
                       var termsAndConditionList: ArrayList<TermsAndConditionModel> = ArrayList()
                       termsAndConditionList = PickMeLocals.getInstance().privacyPolicyList

                       var termsAndCondtionModel: TermsAndConditionModel? =
                           termsAndConditionList.filter { it.ref_Country_Id.equals(countryId) }
                               .firstOrNull()

                       val intent = Intent(context, PrivacyPolicyActivity::class.java)
                       if (termsAndCondtionModel != null && termsAndCondtionModel.url != null) {
                           intent.putExtra("url", termsAndCondtionModel.url)
                           context.startActivity(intent)
                       }
                   } catch (e : Exception)
                   {

                   }
               }
           },0,sp6.length,0)

            // The result reads: By tapping on “Start Shopping”, you agree to the Terms of Service
            // and Privacy Policy.
            termsAndConditionSpannableStringBuilder.append(sp6)

            return termsAndConditionSpannableStringBuilder
        }
    }
}
