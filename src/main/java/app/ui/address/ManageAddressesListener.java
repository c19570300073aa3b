/*
 * Callback interface that receives a ManageAddressesActivity through onManageAddresses.
 */
package app.ui.address;

import com.seltatix.apps.stock.views.profile.addresses.ManageAddressesActivity;

public interface ManageAddressesListener {
    void onManageAddresses(ManageAddressesActivity manageAddressesActivity);
}
