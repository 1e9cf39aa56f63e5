package com.evvero.picker.entity;

/**
 * A county (district) of a city.
 */
public class CountyEntity extends AddressEntity {
}
