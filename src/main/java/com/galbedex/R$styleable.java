/*
 * Four constant arrays of attribute resource ids, one per styleable group; each array's length
 * matches the count in its field name: twelve, six, eighteen and thirteen.
 */
package com.galbedex;

public abstract class R$styleable {

  public final static int[] twelveAttrs = {
      2130968877, 2130968878, 2130969133, 2130969263, 2130969570, 2130969634, 2130969772, 
      2130969829, 2130969830, 2130969875, 2130969877, 2130969879
  };

  public final static int[] sixAttrs = {
      2130968652, 2130969760, 2130969825, 2130970005, 2130970236, 2130970405
  };

  /**
   * The ids here run in two consecutive blocks, fourteen and then four, so the array is not one
   * unbroken range.
   */
  public final static int[] eighteenAttrs = {
      2130970368, 2130970369, 2130970370, 2130970371, 2130970372, 2130970373, 2130970374, 
      2130970375, 2130970376, 2130970377, 2130970378, 2130970379, 2130970380, 2130970381, 
      2130970396, 2130970397, 2130970398, 2130970399
  };

  public final static int[] thirteenAttrs = {
      2130970325, 2130970326, 2130970327, 2130970328, 2130970329, 2130970330, 2130970331, 
      2130970332, 2130970333, 2130970334, 2130970335, 2130970336, 2130970337
  };
}
