package com.ixvatia.parkme.ui.qr.camera;

/**
 * Enumerates settings of the front light.
 * 
 * 
 */
public enum FrontLightMode {

  ON,
  AUTO,
  OFF;

  /**
   * Null maps to OFF. Any other string must match a constant name exactly, or valueOf throws
   * IllegalArgumentException.
   */
  private static FrontLightMode fromString(String str) {
    return str == null ? OFF : valueOf(str);
  }
}
