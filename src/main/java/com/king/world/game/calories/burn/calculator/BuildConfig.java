package com.king.world.game.calories.burn.calculator;

public final class BuildConfig 
{
  public static final boolean DEBUG = false;
}
