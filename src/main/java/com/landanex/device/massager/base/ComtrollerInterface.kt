/*
 * Offers changeGare, changeModel and changeTemperature hooks, each doing nothing unless
 * overridden.
 */
package com.landanex.device.massager.base

interface ComtrollerInterface {

    fun changeGare(gare: Int){

    }

    fun changeModel(model: Byte){

    }

    fun changeTemperature(temperature: Byte){

    }
}
