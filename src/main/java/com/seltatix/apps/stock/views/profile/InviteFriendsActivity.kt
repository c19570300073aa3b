/*
 * Shows the signed-in user's referral code and lets the user copy it to the clipboard or share it
 * through the system chooser. onCreate inflates the layout before highlightReferralText, which
 * reads the subtitle text, and then observes the user LiveData. bindUser wires the copy and share
 * handlers only once a UserSession arrives, so until then no such listeners exist. A copy swaps
 * the title to a confirmation with a badge and posts a reset on the header view three seconds
 * later.
 */
package com.seltatix.apps.stock.views.profile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.StringIds
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding2.ItemCardBinding
import app.location2.UserProfile
import app.payment3.UserViewModel
import app.res.StyleIds
import app.session.UserSession

@AndroidEntryPoint
class InviteFriendsActivity : HiltInviteFriendsActivity() {
    override fun isBackNavigationEnabled(): Boolean = true

    private val viewModel by viewModels<UserViewModel>()

    private val clipLabel = "Referral code"

    private lateinit var binding: ItemCardBinding

    private fun highlightReferralText() {
        val text = binding.subtitleText.text
        val spannableString = SpannableString(text)
        // start is the index of the highlight phrase within the subtitle, and the span covers
        // exactly that phrase's length.
        val start = spannableString.indexOf(getString(StringIds.inviteFriendsHighlight))
        spannableString.setSpan(
            TextAppearanceSpan(
                this, StyleIds.highlightTextAppearance
            ),
            start,
            start + getString(StringIds.inviteFriendsHighlight).length,
            SpannableString.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.subtitleText.text = spannableString
    }

    private fun shareReferralCode(referralCode: String) {
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(
                Intent.EXTRA_SUBJECT, getString(StringIds.inviteFriendsShareSubject)
            )
            putExtra(
                Intent.EXTRA_TEXT,
                getString(StringIds.inviteFriendsShareText, referralCode)
            )
            type = "text/plain"
        }
        startActivity(Intent.createChooser(intent, ""))
    }

    /**
     * Copies the code under the clipLabel label, then shows the confirmation. Each call posts its
     * own reset, so after repeated taps the prompt returns three seconds after the earliest
     * pending tap.
     */
    private fun copyReferralCode(referralCode: String) {
        val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText(clipLabel, referralCode)
        clipboardManager.setPrimaryClip(clipData)
        binding.titleText.text = getString(StringIds.referralCodeCopied)
        binding.badgeImage.isVisible = true
        // Restore the copy prompt after three seconds.
        binding.headerLayout.postDelayed({ hideCopiedMessage() }, 3000)
    }

    private fun hideCopiedMessage() {
        binding.titleText.text = getString(StringIds.copyReferralCode)
        binding.badgeImage.isVisible = false
    }

    private fun bindUser(user: UserProfile?) {
        if (user != null) {
            val userSession = user as? UserSession
            if (userSession != null) {
                // A session without profileExtra or a referral code shows and copies an empty
                // string, and a user that is not a UserSession leaves the views unbound.
                val referralCode = userSession.profileExtra?.referralCode ?: ""
                binding.detailText.text = referralCode
                binding.headerLayout.setOnClickListener {
                    copyReferralCode(referralCode)
                }
                binding.rightPanel.setOnClickListener {
                    shareReferralCode(referralCode)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ItemCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(StringIds.inviteFriendsTitle)
        highlightReferralText()
        // The method reference passes each emitted value, including null, to bindUser, which
        // ignores null.
        viewModel.getUserLiveData().observe(this, ::bindUser)
    }

    companion object
}
