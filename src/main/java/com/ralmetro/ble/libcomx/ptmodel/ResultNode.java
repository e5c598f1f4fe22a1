/*
 * One pass/fail verdict, optionally formed over child nodes, judged against a CriteriaSpec.
 * evaluate stores a value and decides the verdict either from the children's current verdicts or
 * from the spec. formatSpec and formatResult render the criteria and the outcome as text, and
 * reset and setResult walk the whole child tree. A parent never evaluates its children, so they
 * must be judged before the parent can see their verdicts.
 */
package com.ralmetro.ble.libcomx.ptmodel;

import com.ralmetro.ble.libcomx.util.TextBuffer;

import java.util.ArrayList;

public final class ResultNode {
    private CriteriaSpec spec;

    private ArrayList<ResultNode> children = null;

    public String name;
    public String value;
    public String detail;
    public String errorMessage;
    public long timestamp;

    /**
     * Holds three states: null means not yet judged. isPassed treats null as a fail, and hasResult
     * treats it as unsettled unless errorMessage is set.
     */
    private Boolean result;
    public boolean requireAll;
    public boolean negated;

    /**
     * Name and negation are copied from the spec only here; setSpec later does not update them.
     */
    ResultNode(CriteriaSpec spec) {
        this.spec = spec;
        if (spec != null) {
            name = spec.label;
            negated = spec.negate;
        }
    }

    private boolean hasChildren() {
        return children != null && !children.isEmpty();
    }

    /**
     * The child takes its name and negation from its own spec, and its requireAll starts false.
     */
    public ResultNode addChild(CriteriaSpec spec){
        if (children == null) {
            children = new ArrayList<>(8);
        }
        ResultNode child = new ResultNode(spec);
        children.add(child);
        return child;
    }

    public CriteriaSpec getSpec() {
        return spec;
    }

    public String formatSpec() {
        TextBuffer tb = new TextBuffer(128);
        // Example: name volt, min 3, no max and suffix V give volt(3--NV), or volt(NOT 3--NV) when
        // negated. When expected is set, it is shown in place of the range.
        tb.append(name).append("(");
        if (negated) {
            tb.append("NOT ");
        }
        if (spec != null) {
            if (spec.expected != null) {
                tb.append(spec.expected);
            } else if (spec.minValue != null || spec.maxValue != null) {
                if (spec.minValue != null) {
                    tb.getBuilder().append(spec.minValue);
                } else {
                    tb.append("N");
                }
                tb.append("--");
                if (spec.maxValue != null) {
                    tb.getBuilder().append(spec.maxValue);
                } else {
                    tb.append("N");
                }
            }
            if (spec.suffix != null) {
                tb.append(spec.suffix);
            }
        }
        tb.append(")");
        return tb.toString();
    }

    public String formatResult() {
        TextBuffer tb = new TextBuffer(128);
        // Example: a passed node with children a=1 and b=2 gives PASS((a:1)(b:2)). An error
        // message replaces the values, as in FAIL(msg).
        tb.append(isPassed() ? "PASS" : "FAIL");
        if (errorMessage != null) {
            tb.append("(").append(errorMessage).append(")");
        } else {
            tb.append("(");
            if (hasChildren()) {
                for (int i = 0; i < children.size(); ++i) {
                    tb.append("(")
                            .append(children.get(i).name)
                            .append(":")
                            .append(children.get(i).value)
                            .append(")");
                }
            } else {
                tb.append(value);
            }
            tb.append(")");
        }
        return tb.toString();
    }

    public ResultNode getChild(int index) {
        // A negative index reaches ArrayList.get and throws.
        if (children != null && index < children.size()) {
            return children.get(index);
        }
        return null;
    }

    public int getChildCount() {
        return children == null ? 0 : children.size();
    }

    public boolean hasValue() {
        return value != null;
    }

    public boolean isPassed() {
        return result != null && result;
    }

    public boolean hasResult() {
        return result != null || errorMessage != null;
    }

    public boolean evaluateFloat(float value) {
        // String.valueOf renders 5f as 5.0, so it fails an expected value of 5, while
        // evaluateInt(5) gives 5 and matches.
        return evaluate(String.valueOf(value));
    }

    public boolean evaluateInt(int value) {
        return evaluate(String.valueOf(value));
    }

    public boolean evaluateLong(long value) {
        return evaluate(String.valueOf(value));
    }

    public boolean evaluate(String value) {
        this.value = value;
        // Value and timestamp are set on every call, whether or not a verdict is reached.
        timestamp = System.currentTimeMillis();
        // The children's stored verdicts are read as they are; a child never judged counts as not
        // passed.
        if (hasChildren()) {
            // requireAll set: every child must pass; otherwise passes if any child passed
            if (!requireAll) {
                result = false;
                for (ResultNode child : children) {
                    if (child.isPassed()) {
                        result = true;
                        break;
                    }
                }
            } else {
                result = true;
                for (ResultNode child : children) {
                    if (!child.isPassed()) {
                        result = false;
                        break;
                    }
                }
            }
            if (negated) {
                result = !result;
            }
        } else if (this.value != null && spec != null) {
            if (spec.expected != null) {
                // Plain string equality, with no numeric parsing.
                result = this.value.equals(spec.expected);
            } else if (spec.minValue != null || spec.maxValue != null) {
                result = true;
                // Without scale the value is compared unscaled, so a decimal string such as
                // evaluateFloat gives is compared as it is.
                if (spec.scale == null) {
                    // Example: value 3.7 with min 3 and max 4 passes. A value that does not parse
                    // throws NumberFormatException here.
                    double dVal = Double.parseDouble(this.value);
                    if (spec.minValue != null && dVal < spec.minValue) {
                        result = false;
                    }
                    if (spec.maxValue != null && dVal > spec.maxValue) {
                        result = false;
                    }
                } else {
                    // With a scale, the value is multiplied and truncated toward zero before
                    // comparing: 3.759 with scale 100 becomes 375, so a min of 376 fails it.
                    float fVal = Float.parseFloat(this.value);
                    if (spec.minValue != null) {
                        int lVal = (int) (fVal * spec.scale);
                        if (lVal < spec.minValue) {
                            result = false;
                        }
                    }
                    if (spec.maxValue != null) {
                        int lVal = (int) (fVal * spec.scale);
                        if (lVal > spec.maxValue) {
                            result = false;
                        }
                    }
                }
            }
            // A spec with no expected value and no bounds leaves the verdict as it was; negation
            // applies only to a verdict decided here.
            if ((spec.expected != null || spec.minValue != null || spec.maxValue != null) && negated) {
                result = !result;
            }
        }
        // A node whose verdict is still null returns false.
        return isPassed();
    }

    public void reset() {
        value = null;
        timestamp = 0;

        // Clears value, verdict, error and detail down the tree. Name, spec, negation, requireAll
        // and the children themselves are kept.
        result = null;
        errorMessage = null;
        detail = null;

        if (hasChildren()) {
            for (ResultNode child : children) {
                child.reset();
            }
        }
    }

    public void setSpec(CriteriaSpec spec) {
        this.spec = spec;
    }

    public void setResult(Boolean result) {
        this.result = result;
        // The same verdict, null included, is pushed to every descendant.
        if (hasChildren()) {
            for (ResultNode child : children) {
                child.setResult(result);
            }
        }
    }
}
