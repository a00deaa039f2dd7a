package com.dorvofen.location_core;

// DOC BEGIN: PwLocationProviderJavadoc
/**
 * Implement this interface to create your own Location service provider.
 *
 * Once you have implemented your PwLocationProvider, set the provider
 * using setCustomProvider.
 * Note that you will need to provide the Provider key that you use in
 * applyNewLocation method from your custom PwLocationProvider.
 *
 * <pre>
 * Example:
 * <code>
 *   &#064;Override
 *   protected void onCreate(Bundle savedInstanceState) {
 *       ...
 *       PwLocationManager.getInstance(this).setCustomProvider(new MyPwLocationProvider(this)
 *   }
 * </code>
 * </pre>
 * Important, make sure to apply your locations properly.
 * In the previous example, MyPwLocationProvider.locationProviderName
 * should return the same String that you define in the location applied
 * constant like Provider.ID during your location processing.
 *
 *
 * <pre>
 * <code>
 * // a custom provider whose locations need to be applied
 * private static final String Provider.ID = "custom_location_provider";
 *
 * // method to process location from the custom provider
 * ...
 *     private void applyLocationOnMainThread(final Location location,
 *             WayPoint way, final int floorId) {
 *         runOnUiThread(new Runnable() {
 *             ...
 *                 PwLocationManager pwLocationManager = PwLocationManager
 *                         .getInstance(getApplicationContext());
 *                 pwLocationManager.applyNewLocation(mCoreLocation, Provider.ID);
 *             ...
 * </code>
 * </pre>
 */
public interface PwLocationProvider {
    // DOC END: PwLocationProviderJavadoc

	public static final String LOCATION_EXTRAS_KEY_FLOOR_ID = "com.dorvofen.location.LocationExtras.FloorId";
    /**
     * Name of the SharedPreferences file used for the provider setting. Renaming it would leave
     * values already stored under the old name unread.
     */
    public static final String SHARED_PREFERENCES_PREF_COM_DORVOFEN_LOCATION_LIBRARY_PROVIDER = "com.dorvofen.location.provider.pref";
    /**
     * Key inside that file. The same rule applies, because stored values are looked up by this
     * exact string.
     */
    public static final String SHARED_PREFERENCES_KEY_COM_DORVOFEN_LOCATION_LIBRARY_PROVIDER = "com.dorvofen.location.provider.key";
    /**
     * Distance in meters, so 5000 is 5 km.
     */
    public static final int MINIMUM_VENUE_PROXIMITY = 5000; //In Meters
    /**
     * Extras key for a location's provider name. Per the interface Javadoc, the value should equal
     * a locationProviderName string, such as one of the LOCATION_PROVIDER constants or a custom
     * id.
     */
    public static final String LOCATION_EXTRAS_KEY_PROVIDER = "com.dorvofen.location.LocationExtras.Provider";

	/**
	 * Provider MANAGED for {@link #locationProviderName()}
	 */
    public static final String LOCATION_PROVIDER_MANAGED = "MANAGED";
	/**
	 * Provider GPS for {@link #locationProviderName()}
	 */
    public static final String LOCATION_PROVIDER_GPS = "GPS";
	/**
	 * Provider fused for {@link #locationProviderName()}
	 */
    public static final String LOCATION_PROVIDER_FUSED  = "Fused";
	/**
	 * Provider for Spot Location Provider.
	 */
    public static final String LOCATION_PROVIDER_SL = "SL";
	/**
	 * Provider for Blue Print Provider.
	 */
    public static final String LOCATION_PROVIDER_BP = "BP";
	/**
	 * Provider MSE for {@link #locationProviderName()}
	 */
    public static final String LOCATION_PROVIDER_MSE  = "MSE";
	/**
	 * Provider QC for {@link #locationProviderName()}
	 */
    public static final String LOCATION_PROVIDER_QC  = "QC";
	/**
	 * MOCK for {@link #locationProviderName()}
	 */
    public static final String LOCATION_PROVIDER_MOCK = "MOCK";

    /**
     * Checks if the PwLocationProvider is currently available.
     *
     * @return whether the PwLocationProvider is currently available.
     */
    // DOC BEGIN: PwLocationProviderismAvailablejavadoc
    public boolean isAvailable();
    // DOC END: PwLocationProviderismAvailablejavadoc

    /**
     * Request location updates for this receiver
     * <p>
     * Updates previous settings used when requesting location updates
     *
     * @param pwLocationListener The listener to be notified of new location updates
     */
    // DOC BEGIN: PwLocationProviderrequestLocationUpdatesjavadoc
    public void requestLocationUpdates(PwLocationListener pwLocationListener) throws
            IllegalArgumentException;
    // DOC END: PwLocationProviderrequestLocationUpdatesjavadoc

    public void removeLocationUpdates(PwLocationListener pwLocationListener);

    /**
     * Action for intent to launch settings
     * If the PwLocationProvider is being served location updates by a service
     * outside of dorvofen, then it
     * should provide an action to open the services setting in Android.
     *
     * @return The Intent action to launch the location settings for the underlying location service.
     * This should only be shown if the {@link #isAvailable()} returns false.
     */
    public String getSettingIntentAction();

    /**
     * Unique string id for the provider implementation
     *
     * <p>
     * Choose your own unique id for your custom PwLocationProvider.
     *
     * @return String - locationProviderName.
     */
    // DOC BEGIN: PwLocationProviderlocationProviderNamejavadoc
    public String locationProviderName();
    // DOC END: PwLocationProviderlocationProviderNamejavadoc

    /**
     * Gets the first update time.
     *
     * @return the first update time
     */
    public long getFirstUpdateTime();
// DOC BEGIN: PwLocationProviderJavadoc
}
// DOC END: PwLocationProviderJavadoc
