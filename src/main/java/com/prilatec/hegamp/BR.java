package com.prilatec.hegamp;

/**
 * Static class with BR.field variables. They are integer constant, set up when the data binding is generated.
 */
public class BR {
  /**
   * These ids must match InnerBrLookup in DataBinderMapperImpl. Id 0, _all, signals that every
   * bindable property changed.
   */
  public static final int _all = 0;

  public static final int adatok = 1;

  public static final int calc_electrode = 2;

  public static final int calc_gyokmeret = 3;

  public static final int inp_electrode = 4;

  public static final int inp_thickness = 5;

  public static final int jav_electrode = 6;

  public static final int jav_thickness = 7;

  public static final int res_electrode_amper = 8;

  public static final int res_thickness_amper = 9;
}
