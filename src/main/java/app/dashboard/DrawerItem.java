/*
 * Lists the drawer entries as enum constants; their ordinals follow the order written here,
 * starting at zero.
 */
package app.dashboard;

public enum DrawerItem {
    Facebook,
    Instagram,
    EditProfile,
    Inbox,
    ManageAddresses,
    CloseMenu,
    LogIn,
    SignOut,
    Offers,
    RecentOrders,
    FavoriteOrders,
    AccountHistory,
    Faq,
    TermsAndConditions,
    WebSite,
    Contact,
    EarnRewards,
    AboutUs,
    Community,
    Careers,
    Privacy,
    ReferAFriend
}
