/*
 * Fills the three dependency fields of a CharonVpnService for Dagger. It keeps one provider per
 * field; injectMembers rejects a null service, then asks each provider for a value and writes it
 * straight into the matching field. The providers are asked again on every call, so whether two
 * services share an instance depends on how each provider is bound. create only wraps the
 * constructor, and the static inject methods set a single field from a given provider without the
 * null check.
 */
package org.strongswan.android.logic;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.AppPreferences;
import unnamed.PreferencesManager;
import unnamed.ServersRepository;

public final class CharonVpnService_MembersInjector implements MembersInjector<CharonVpnService> {
  private final Provider<ServersRepository> mServersManagerProvider;

  /**
   * Supplies mBillingManager, which is typed as PreferencesManager.
   */
  private final Provider<PreferencesManager> mBillingManagerProvider;

  private final Provider<AppPreferences> mAppPreferencesProvider;

  public CharonVpnService_MembersInjector(
      Provider<ServersRepository> mServersManagerProvider,
      Provider<PreferencesManager> mBillingManagerProvider,
      Provider<AppPreferences> mAppPreferencesProvider) {
    this.mServersManagerProvider = mServersManagerProvider;
    this.mBillingManagerProvider = mBillingManagerProvider;
    this.mAppPreferencesProvider = mAppPreferencesProvider;
  }

  public static MembersInjector<CharonVpnService> create(
      Provider<ServersRepository> mServersManagerProvider,
      Provider<PreferencesManager> mBillingManagerProvider,
      Provider<AppPreferences> mAppPreferencesProvider) {
    return new CharonVpnService_MembersInjector(mServersManagerProvider, mBillingManagerProvider, mAppPreferencesProvider);
  }

  @Override
  public void injectMembers(CharonVpnService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly, so they must stay visible to this class in the same
    // package.
    instance.mServersManager = mServersManagerProvider.get();
    instance.mBillingManager = mBillingManagerProvider.get();
    instance.mAppPreferences = mAppPreferencesProvider.get();
  }

  public static void injectMServersManager(
      CharonVpnService instance, Provider<ServersRepository> mServersManagerProvider) {
    instance.mServersManager = mServersManagerProvider.get();
  }

  public static void injectMBillingManager(
      CharonVpnService instance, Provider<PreferencesManager> mBillingManagerProvider) {
    instance.mBillingManager = mBillingManagerProvider.get();
  }

  public static void injectMAppPreferences(CharonVpnService instance, Provider<AppPreferences> mAppPreferencesProvider) {
    instance.mAppPreferences = mAppPreferencesProvider.get();
  }
}
