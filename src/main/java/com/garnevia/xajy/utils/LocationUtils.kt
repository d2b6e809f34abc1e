package com.garnevia.xajy.utils

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper

/**
 * Listens, from its creation, for locations from the GPS and network providers and keeps the
 * newest one.
 */
class LocationUtils private constructor(private val context: Context) {
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private var location: Location? = null
    private val listener = LocationListener { newLocation -> keepNewest(newLocation) }

    init {
        for (provider in PROVIDERS) {
            try {
                keepNewest(locationManager.getLastKnownLocation(provider))
                locationManager.requestLocationUpdates(provider, MIN_TIME_MS, 0f, listener, Looper.getMainLooper())
            } catch (e: SecurityException) {
                // No location permission: nothing to listen to.
            } catch (e: IllegalArgumentException) {
                // The device lacks this provider.
            }
        }
    }

    private fun keepNewest(newLocation: Location?) {
        if (newLocation != null && (location == null || newLocation.time >= location!!.time)) {
            location = newLocation
        }
    }

    /**
     * The newest location reported, or null when none has been.
     */
    fun showLocation(): Location? = location

    @SuppressLint("MissingPermission")
    fun removeLocationUpdatesListener() {
        locationManager.removeUpdates(listener)
    }

    companion object {
        private val PROVIDERS = arrayOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
        private const val MIN_TIME_MS = 1000L

        private var instance: LocationUtils? = null

        /**
         * One instance per application.
         */
        fun getInstance(context: Context): LocationUtils = synchronized(this) {
            instance?.takeIf { it.context === context.applicationContext }
                ?: LocationUtils(context.applicationContext).also { instance = it }
        }
    }
}
