/*
 * Runnable that holds the arguments of one SVGA parse request: a parser, a source string, an
 * alias, a completion and a play callback. On run it passes them to one of two static SVGAParser
 * methods. The constructor used decides the mode: the first sets 0 and leads to SVGAParser.a, the
 * second sets 1 and leads to SVGAParser.d.
 */
package unnamed;

import com.opensource.svgaplayer.SVGAParser;

public final class SvgaParseTask
        implements Runnable {

    public final byte mode;
    public final SVGAParser parser;
    public final String source;
    public final SVGAParser.ParseCompletion completion;
    public final String alias;
    public final SVGAParser.PlayCallback playCallback;

    public SvgaParseTask(String source, String alias, SVGAParser parser, SVGAParser.ParseCompletion completion, SVGAParser.PlayCallback playCallback) {
        this.mode = 0;
        this.source = source;
        this.alias = alias;
        this.parser = parser;
        this.completion = completion;
        this.playCallback = playCallback;
    }

    /**
     * The two constructors differ only in parameter order. Swapping the source and alias strings
     * at a call site therefore still compiles, but it passes the wrong values.
     */
    public SvgaParseTask(SVGAParser parser, String source, SVGAParser.ParseCompletion completion, String alias, SVGAParser.PlayCallback playCallback) {
        this.mode = 1;
        this.parser = parser;
        this.source = source;
        this.completion = completion;
        this.alias = alias;
        this.playCallback = playCallback;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        SVGAParser.PlayCallback playCallback = this.playCallback;
        String alias = this.alias;
        SVGAParser.ParseCompletion completion = this.completion;
        String source = this.source;
        SVGAParser parser = this.parser;

        switch (mode) {
            case 0:
                // Both helpers get the arguments in the same order, parser, source, completion,
                // playCallback, alias, whichever constructor built the task.
                SVGAParser.a(parser, source, completion, playCallback, alias);
                break;
            default:
                SVGAParser.d(parser, source, completion, playCallback, alias);
                break;
        }
    }
}
