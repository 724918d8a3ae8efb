/*
 * Sets the level to 1 and builds a chain of a background-thread stage, a de-duplication filter and
 * a second background-thread stage, appended in that order.
 */
package unnamed;

/**
 * The default log pipeline.
 */
public class DefaultPipeline extends BasePipeline {
    public DefaultPipeline() {
        setupPipeline();
    }

    public final void setupPipeline() {
        setLevel(1);
        append(new BackgroundThreadStage(2))
                .append(new DeduplicateFilter())
                .append(new BackgroundThreadStage(1));
    }
}
