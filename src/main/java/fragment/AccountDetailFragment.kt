/*
 * Shows an account's title and formatted sum in two disabled input fields. The account given to
 * newInstance is used only for its id: onResume looks the account up again through the controller,
 * so changes made elsewhere appear when the tab returns. onAttach sets the controllers through the
 * fragment's entry point, before any onResume reads them.
 */
package fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import com.norbelia.bookkeeping.R
import com.norbelia.bookkeeping.databinding.FragmentEditAccountBinding
import com.norbelia.bookkeeping.entity.data.Account
import com.norbelia.total.fragment.AGBaseBindingFragment
import controller.AccountController
import dagger.hilt.android.internal.managers.FragmentComponentManager
import preference.FormatController

/** The account's title and current sum, read afresh each time the tab is shown. */
class AccountDetailFragment :
    AGBaseBindingFragment<FragmentEditAccountBinding>(FragmentEditAccountBinding::inflate) {

    lateinit var accountController: AccountController

    lateinit var formatController: FormatController

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (FragmentComponentManager(this).generatedComponent() as AccountDetailFragmentEntryPoint)
            .injectAccountDetailFragment(this)
    }

    override fun onResume() {
        super.onResume()
        val id = requireArguments().getParcelable<Account>(KEY_ACCOUNT)!!.id
        // If the account can no longer be found, the fields keep what they showed before and no
        // error is raised.
        val account = accountController.getById(id) ?: return
        binding.firstLayout.hint = getString(R.string.account_title_hint)
        binding.secondLayout.hint = account.currency
        binding.firstInput.setText(account.title)
        binding.secondInput.setText(formatController.formatMoney(account.fullSum))
        // Both fields only display values, so they are disabled to stop the user typing into them.
        binding.firstInput.isEnabled = false
        binding.secondInput.isEnabled = false
    }

    companion object {
        private const val KEY_ACCOUNT = "key_account"

        fun newInstance(account: Account) = AccountDetailFragment().apply {
            arguments = Bundle().apply { putParcelable(KEY_ACCOUNT, account) }
        }
    }
}
