package oreo.soft.myresume.cv.maker.professional;

import b.i.e.b_2;

/**
 * Empty subclass; all of its behaviour comes unchanged from b_2.
 */
public class GenericFileProvider extends b_2 {}
