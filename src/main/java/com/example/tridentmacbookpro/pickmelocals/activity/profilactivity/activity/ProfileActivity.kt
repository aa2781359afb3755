/*
 * Profile screen. onCreate attaches ActivityProfileBinding to a ProfileViewModel and seeds the
 * view model from the "obj" extra. It then shows the current picture and asks the view model to
 * load the customer record for the stored user id. The view model's frameclick LiveData drives the
 * actions: "image" opens the cropper, "gmail" starts Google sign-in, and "fb" clicks the Facebook
 * login button. onActivityResult sorts results by request code. A Google account becomes a
 * credential passed to UpdateSignInMethod with method 3. A cropped image goes to setImageUri and
 * the preview. Anything else goes to the Facebook CallbackManager, whose success callback passes
 * method 2.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.profilactivity.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.profilactivity.viewmodel.ProfileViewModel
import com.example.tridentmacbookpro.pickmelocals.databinding.ActivityProfileBinding
import com.example.tridentmacbookpro.pickmelocals.model.CustomerSharedInfoModel
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.ViewModelFactory
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.GoogleAuthProvider
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView

/**
 * The profile screen (from Settings, extra "obj" = the customer's CustomerSharedInfoModel): shows
 * and edits the names and number through ProfileViewModel, changes the picture through the
 * cropper, and links Google (sign-up method 3) or Facebook (2) to the account.
 */
class ProfileActivity : AppCompatActivity() {
    private lateinit var binding: ActivityProfileBinding
    private lateinit var profileViewModel: ProfileViewModel
    /**
     * Created with the activity so the Facebook button's callback and onActivityResult share one
     * manager; results that the when in onActivityResult does not claim are forwarded to it.
     */
    private val callbackManager = CallbackManager.Factory.create()
    /**
     * Empty until onCreate reads it from preferences; a missing id stays empty through orEmpty,
     * and that empty id is what fetchCustomerMaster and UpdateSignInMethod then receive.
     */
    private var userID = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile)
        // The provider returns the same ProfileViewModel for this activity across configuration
        // changes, built the first time by the factory from ViewModelFactory.getInstance.
        profileViewModel = ViewModelProvider(this, ViewModelFactory.getInstance(this)).get(ProfileViewModel::class.java)
        binding.setModel(profileViewModel)
        userID = MyPreferences(this).getString(MyPreferences.userID).orEmpty()

        // Without the extra an empty CustomerSharedInfoModel is used, so setvalue still gets a
        // non-null object.
        profileViewModel.setvalue(intent.getParcelableExtra<CustomerSharedInfoModel>("obj") ?: CustomerSharedInfoModel())
        // The save with a new picture needs a non-null url (empty = no earlier picture).
        if (profileViewModel.url == null) profileViewModel.url = ""
        Glide.with(this).load(profileViewModel.url).into(binding.imgProfile)
        // Runs after setvalue, so the extra's values are in place before the lookup for this id
        // starts.
        profileViewModel.fetchCustomerMaster(userID)

        binding.imgBack.setOnClickListener { finish() }
        // Set before registerCallback; email and public_profile are the read permissions the
        // Facebook login asks for.
        binding.fb.setReadPermissions("email", "public_profile")
        binding.fb.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                // The Facebook access token becomes a Firebase credential, and 2 tells
                // UpdateSignInMethod it is the Facebook method.
                val credential = FacebookAuthProvider.getCredential(result.accessToken.token)
                profileViewModel.UpdateSignInMethod(credential, userID, 2, this@ProfileActivity)
            }

            // A cancelled Facebook login leaves the account as it is and shows nothing.
            override fun onCancel() {}

            // A failed Facebook login is dropped in the same way, with no message.
            override fun onError(error: FacebookException) {}
        })
        // frameclick carries the name of the tapped control; a value other than the three below
        // falls through the when and does nothing.
        profileViewModel.frameclick.observe(this, Observer {
            when (it) {
                "image" -> CropImage.activity().setAllowFlipping(false).setAllowRotation(false)
                    .setGuidelines(CropImageView.Guidelines.ON).setCropMenuCropButtonTitle("Select").start(this)
                "gmail" -> {
                    // requestIdToken with the web client id is what makes account.idToken
                    // available for the Firebase credential built in onActivityResult.
                    val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(getString(R.string.default_web_client_id)).requestEmail().build()
                    // GOOGLE_SIGN_IN tags the request so onActivityResult can tell it apart from
                    // the cropper and Facebook results.
                    startActivityForResult(GoogleSignIn.getClient(this, options).signInIntent, GOOGLE_SIGN_IN)
                }
                "fb" -> binding.fb.performClick()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Requests other than the Google and crop codes, the Facebook login's among them, fall to
        // the else branch and go to callbackManager.
        when (requestCode) {
            GOOGLE_SIGN_IN -> try {
                // getResult throws ApiException when sign-in did not succeed, which the catch
                // below absorbs.
                val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
                // null is passed for the access token; the id token alone builds the Google
                // credential, and 3 marks the Google method.
                val credential = GoogleAuthProvider.getCredential(account!!.idToken, null)
                profileViewModel.UpdateSignInMethod(credential, userID, 3, this)
            } catch (e: ApiException) {
                // Sign-in cancelled or failed: the account stays as it is.
            }
            // Only a successful crop is used; a cancelled crop leaves the picture and the view
            // model unchanged.
            CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> if (resultCode == Activity.RESULT_OK) {
                val uri = CropImage.getActivityResult(data).uri
                // The view model keeps the local uri for the later save, and the preview is loaded
                // at once from the same uri.
                profileViewModel.setImageUri(uri)
                Glide.with(this).load(uri).into(binding.imgProfile)
            }
            else -> callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        /**
         * Must not equal any other request code this activity receives, or the when would send
         * that result to the Google branch.
         */
        private const val GOOGLE_SIGN_IN = 100
    }
}
