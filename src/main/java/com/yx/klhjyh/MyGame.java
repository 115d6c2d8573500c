package com.yx.klhjyh;

/**
 * game class
 */
public class MyGame extends GameAppImpl {

}
