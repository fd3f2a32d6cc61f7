/*
 * Scans rows of a b_2 grid for five runs of true and false cells whose widths fit a fixed ratio,
 * confirms each hit by rescanning its column and then its row, and returns three chosen candidates
 * wrapped in an h. find drives the row scan and passes each matching run set to
 * handlePossibleCenter, which calls crossCheckVertical and then crossCheckHorizontal and either
 * calls e() on a matching d in possibleCenters or appends a new one. possibleCenters and
 * multiplePatternsFound persist across the scan and decide how find skips rows and when it stops.
 * selectBestPatterns then cuts the list down to three.
 */
package com.a.b.e.finder;

import com.a.b.a.b_2;
import com.a.b.e_2;
import com.a.b.k;
import com.a.b.p;
import com.a.b.q;

import java.util.Hashtable;
import java.util.Vector;

public class FinderPatternFinder {

    /**
     * An entry counts as confirmed once its d() value reaches this; estimateSkipDistance and
     * centersWithinTolerance look only at such entries.
     */
    private static final int CENTER_QUORUM = 2;
    private final b_2 image;
    /**
     * Filled during find by handlePossibleCenter; entries are removed only in selectBestPatterns,
     * which also truncates the list to three.
     */
    private final Vector possibleCenters;
    /**
     * Set by estimateSkipDistance once two confirmed entries exist; after that find calls
     * centersWithinTolerance instead of jumping rows.
     */
    private boolean multiplePatternsFound;
    /**
     * Scratch counts shared by both cross-checks through resetStateCounts, so each check's counts
     * must be used before the next check starts.
     */
    private final int[] crossCheckStates;
    /**
     * May be null; handlePossibleCenter checks before reporting each newly added point.
     */
    private final q resultPointCallback;

    public FinderPatternFinder(b_2 image, q resultPointCallback) {
        this.image = image;
        this.possibleCenters = new Vector();
        this.crossCheckStates = new int[5];
        this.resultPointCallback = resultPointCallback;
    }

    // Scans up and down the column through the candidate and returns the vertical center, or NaN
    private float crossCheckVertical(int startI, int centerJ, int maxCount,
            int originalStateCountTotal) {
        b_2 image = this.image;

        int maxI = image.c();
        int[] stateCount = this.resetStateCounts();

        int i;
        // Walks up from startI through the run of true cells holding it, which becomes slot 2; if
        // startI is itself false, slot 2 stays 0 and isFinderRatio later rejects it.
        for(i = startI; i >= 0 && image.a(centerJ, i); --i) {
            ++stateCount[2];
        }

        // Running off the top edge (i < 0) at any stage leaves the pattern incomplete, so each
        // such branch returns NaN (0.0F / 0.0F).
        if(i >= 0) {
            while(i >= 0 && !image.a(centerJ, i) && stateCount[1] <= maxCount) {
                ++stateCount[1];
                --i;
            }

            if(i >= 0 && stateCount[1] <= maxCount) {
                while(i >= 0 && image.a(centerJ, i) && stateCount[0] <= maxCount) {
                    ++stateCount[0];
                    --i;
                }

                if(stateCount[0] > maxCount) {
                    return (0.0F / 0.0F);
                }
                else {
                    int j;
                    // Extends the same middle run below startI, so slot 2 holds its full height.
                    for(j = startI + 1; j < maxI && image.a(centerJ, j); ++j) {
                        ++stateCount[2];
                    }

                    if(j == maxI) {
                        return (0.0F / 0.0F);
                    }
                    else {
                        while(j < maxI && !image.a(centerJ, j) &&
                                stateCount[3] < maxCount) {
                            ++stateCount[3];
                            ++j;
                        }

                        if(j != maxI && stateCount[3] < maxCount) {
                            while(j < maxI && image.a(centerJ, j) &&
                                    stateCount[4] < maxCount) {
                                ++stateCount[4];
                                ++j;
                            }

                            // Accepts only if the vertical total is within 40 percent of the row
                            // total (5*diff < 2*total): for a row total of 35 a difference of 13
                            // passes (65 < 70) and 14 fails. The center is computed from j, the
                            // first row past slot 4.
                            return stateCount[4] >= maxCount ? (0.0F / 0.0F) :
                                    (5 * Math.abs(((stateCount[0] + stateCount[1]) + stateCount[2] +
                                            stateCount[3] + stateCount[4]) - originalStateCountTotal) <
                                            2 * originalStateCountTotal &&
                                            isFinderRatio(stateCount) ?
                                            centerFromEnd(stateCount, j) :
                                            (0.0F / 0.0F));
                        }
                        else {
                            return (0.0F / 0.0F);
                        }
                    }
                }
            }
            else {
                return (0.0F / 0.0F);
            }
        }
        else {
            return (0.0F / 0.0F);
        }
    }

    /**
     * end is the index just past slot 4, so end minus slots 4 and 3 is where slot 2 ends;
     * subtracting half its width gives its midpoint. For counts 1,1,3,1,1 ending at 10, slot 2
     * covers 5..7 and the result is 10-1-1-1.5 = 6.5.
     */
    private static float centerFromEnd(int[] stateCount, int end) {
        return (float)(end - stateCount[4] - stateCount[3]) -
                (float)stateCount[2] / (float)2;
    }

    // Checks that the run lengths follow the 1:1:3:1:1 module ratio
    protected static boolean isFinderRatio(int[] stateCount) {
        // An empty run or a total under 7 fails at once. Widths are compared in fixed point
        // (shifted left 8) against a unit of total*256/7, with half a unit of tolerance, three
        // halves for slot 2. For 1,1,3,1,1 the unit is 256 and every gap is 0. For 2,1,3,1,1 the
        // unit is 292 and the tolerance 146, and slot 0 gives |292-512| = 220, so it fails.
        int totalFinderSize = 0;
        int i = 0;

        while(true) {
            if(i < 5) {
                int count = stateCount[i];

                if(count != 0) {
                    totalFinderSize += count;
                    ++i;
                    continue;
                }

                return false;
            }

            if(totalFinderSize < 7) {
                return false;
            }

            int moduleSize = (totalFinderSize << 8) / 7;
            int maxVariance = moduleSize / 2;
            return Math.abs(moduleSize - (stateCount[0] << 8)) < maxVariance &&
                    Math.abs(moduleSize - (stateCount[1] << 8)) < maxVariance &&
                    Math.abs(3 * moduleSize - (stateCount[2] << 8)) < 3 * maxVariance &&
                    Math.abs(moduleSize - (stateCount[3] << 8)) < maxVariance &&
                    Math.abs(moduleSize - (stateCount[4] << 8)) < maxVariance;
        }
    }

    private int[] resetStateCounts() {
        crossCheckStates[0] = 0;
        crossCheckStates[1] = 0;
        crossCheckStates[2] = 0;
        crossCheckStates[3] = 0;
        crossCheckStates[4] = 0;
        return crossCheckStates;
    }

    // Scans left and right along the row through the candidate and returns the horizontal center, or NaN
    private float crossCheckHorizontal(int startJ, int centerI, int maxCount,
            int originalStateCountTotal) {
        // Mirrors crossCheckVertical along row centerI with image.b() as the width. Its final test
        // is stricter: 5*diff must be below the row total itself, so a total of 35 allows a
        // difference of at most 6.
        b_2 image = this.image;

        int maxJ = image.b();
        int[] stateCount = this.resetStateCounts();

        int j;
        for(j = startJ; j >= 0 && image.a(j, centerI); --j) {
            ++stateCount[2];
        }

        if(j >= 0) {
            while(j >= 0 && !image.a(j, centerI) && stateCount[1] <= maxCount) {
                ++stateCount[1];
                --j;
            }

            if(j >= 0 && stateCount[1] <= maxCount) {
                while(j >= 0 && image.a(j, centerI) && stateCount[0] <= maxCount) {
                    ++stateCount[0];
                    --j;
                }

                if(stateCount[0] > maxCount) {
                    return (0.0F / 0.0F);
                }
                else {
                    int k;
                    for(k = startJ + 1; k < maxJ && image.a(k, centerI); ++k) {
                        ++stateCount[2];
                    }

                    if(k == maxJ) {
                        return (0.0F / 0.0F);
                    }
                    else {
                        while(k < maxJ && !image.a(k, centerI) &&
                                stateCount[3] < maxCount) {
                            ++stateCount[3];
                            ++k;
                        }

                        if(k != maxJ && stateCount[3] < maxCount) {
                            while(k < maxJ && image.a(k, centerI) &&
                                    stateCount[4] < maxCount) {
                                ++stateCount[4];
                                ++k;
                            }

                            return stateCount[4] >= maxCount ? (0.0F / 0.0F) :
                                    (5 * Math.abs(((stateCount[0] + stateCount[1]) + stateCount[2] +
                                            stateCount[3] + stateCount[4]) - originalStateCountTotal) <
                                            originalStateCountTotal &&
                                            FinderPatternFinder.isFinderRatio(stateCount) ?
                                            centerFromEnd(stateCount, k) : (0.0F / 0.0F));
                        }
                        else {
                            return (0.0F / 0.0F);
                        }
                    }
                }
            }
            else {
                return (0.0F / 0.0F);
            }
        }
        else {
            return (0.0F / 0.0F);
        }
    }

    /**
     * Returns 0 unless two entries at quorum exist. For the first two it finds, it sets
     * multiplePatternsFound and returns |Δa| minus |Δb|, cast to int and then halved. With a()
     * values 100 and 40 and b() values 100 and 90 this is (60-10)/2 = 25.
     */
    private int estimateSkipDistance() {
        Vector possibleCenters = this.possibleCenters;

        int size = possibleCenters.size();
        if(size <= 1)
            return 0;

        d firstPossibleCenter = null;
        for(int i = 0; i < size; ++i) {
            d possibleCenter =
                    (d)possibleCenters.elementAt(i);

            if(possibleCenter.d() >= CENTER_QUORUM) {
                if(firstPossibleCenter == null) {
                    firstPossibleCenter = possibleCenter;
                }
                else {
                    multiplePatternsFound = true;
                    return (int)(Math.abs(firstPossibleCenter.a() -
                            possibleCenter.a()) -
                            Math.abs(firstPossibleCenter.b() -
                                    possibleCenter.b())) / 2;
                }
            }
        }

        return 0;
    }

    /**
     * Needs at least three entries at quorum and sums their c() values. The mean is taken over all
     * entries, and the summed absolute gaps of every entry from it must stay within 5 percent of
     * that sum. Three quorum entries all with c() of 10 give gaps of 0 against a limit of 1.5, so
     * the result is true.
     */
    private boolean centersWithinTolerance() {
        Vector possibleCenters = this.possibleCenters;
        int size = possibleCenters.size();

        float totalModuleSize = 0.0F;
        float squares = 0.0F;

        int count = 0;
        for(int i = 0; i < size; ++i) {
            d possibleCenter =
                    (d)possibleCenters.elementAt(i);

            if(possibleCenter.d() >= CENTER_QUORUM) {
                ++count;
                totalModuleSize += possibleCenter.c();
            }
        }

        if(count < 3)
            return false;

        float average = totalModuleSize / size;
        for(int i = 0; i < size; ++i) {
            squares += Math.abs(
                    ((d)possibleCenters.elementAt(i)).
                    c() -
                    average);
        }
        return squares <= 0.05F * totalModuleSize;
    }

    private d[] selectBestPatterns()
    throws k {
        Vector possibleCenters = this.possibleCenters;

        int startSize = possibleCenters.size();
        // With fewer than three candidates the search fails by throwing the value from k.a().
        if(startSize < 3) {
            throw k.a();
        }

        // Drops outliers by c(). It computes the mean and population deviation, orders the list
        // with a g built from the mean, and removes entries farther from the mean than the larger
        // of 20 percent of it and the deviation. For c() values 10, 10, 11, 20 the mean is 12.75
        // and the limit about 4.21, so 20 is removed.
        if(startSize > 3) {
            float totalModuleSize = 0.0F;
            float squares = 0.0F;
            for (int i = 0; i < startSize; ++i) {
                float size = ((d)possibleCenters.elementAt(i)).c();
                totalModuleSize += size;
                squares += size * size;
            }
            float average = totalModuleSize / startSize;
            float stdDev = (float) Math.sqrt(squares / startSize - average * average);

            com.a.b.a.e.a(possibleCenters, new g(average));

            float limit = Math.max(0.2F * average, stdDev);

            // Removal stops once three remain; i-- revisits the index the next entry shifted into.
            for (int i = 0; i < possibleCenters.size() && possibleCenters.size() > 3; ++i) {
                d center = (d)possibleCenters.elementAt(i);
                if (Math.abs(center.c() - average) > limit) {
                    possibleCenters.removeElementAt(i);
                    i--;
                }
            }
        }

        // If more than three remain, it reorders them with an f built from the new mean and keeps
        // the first three.
        if(possibleCenters.size() > 3) {
            float totalModuleSize = 0.0F;
            for(int i = 0; i < possibleCenters.size(); ++i) {
                totalModuleSize += ((d)possibleCenters.elementAt(i)).c();
            }

            float average = totalModuleSize / possibleCenters.size();
            com.a.b.a.e.a(possibleCenters, new f(average));

            possibleCenters.setSize(3);
        }

        return new d[]{
                (d)possibleCenters.elementAt(0),
                (d)possibleCenters.elementAt(1),
                (d)possibleCenters.elementAt(2)
        };
    }

    h find(Hashtable hints)
    throws k {
        // Harder mode is on when the hints contain e_2.d; a null table is allowed.
        boolean tryHarder = hints != null && hints.containsKey(e_2.d);

        int maxI = this.image.c();
        int maxJ = this.image.b();
        // Scans every 3*height/228 rows, e.g. every 6th row for a height of 456, but never fewer
        // than every 3rd row, and always every 3rd row in harder mode.
        int iSkip = 3 * maxI / 228; 
        if(iSkip < 3 || tryHarder) {
            iSkip = 3;
        }

        boolean done = false;
        int[] stateCount = new int[5];
        for(int i = iSkip - 1; i < maxI && !done; i += iSkip) {
            stateCount[0] = 0;
            stateCount[1] = 0;
            stateCount[2] = 0;
            stateCount[3] = 0;
            stateCount[4] = 0;

            // Even states count true cells and odd states count false cells. A cell of the other
            // kind moves to the next state, except a false cell in state 4, which means all five
            // runs are complete and must be tested.
            int currentState = 0;
            for(int j = 0; j < maxJ; ++j) {
                if(this.image.a(j, i)) {
                    if((currentState & 1) == 1) {
                        ++currentState;
                    }
                    ++stateCount[currentState];
                }
                else {
                    if((currentState & 1) == 0) {
                        if(currentState == 4) {
                            if(isFinderRatio(stateCount)) {
                                if(handlePossibleCenter(stateCount, i, j)) {
                                    if(this.multiplePatternsFound) {
                                       done = centersWithinTolerance();
                                    }
                                    else {
                                        int skip = estimateSkipDistance();
                                        if(skip > stateCount[2]) {
                                            // Once one candidate is confirmed and another lies far
                                            // enough away, it advances i by skip minus the middle
                                            // width minus 2, then ends this row by setting j to
                                            // the last column.
                                            i += skip - stateCount[2] - 2;
                                            j = maxJ - 1;
                                        }
                                    }
                                    stateCount[0] = 0;
                                    stateCount[1] = 0;
                                    stateCount[2] = 0;
                                    stateCount[3] = 0;
                                    stateCount[4] = 0;
                                    currentState = 0;
                                    // After any accepted candidate, the scan moves two rows at a
                                    // time.
                                    iSkip = 2;
                                }
                                else {
                                    // A rejected run set keeps its last three widths as the first
                                    // three and counts the current false cell as 1 in slot 3. A
                                    // pattern starting at the old slot 2 can still be found this
                                    // way.
                                    stateCount[0] = stateCount[2];
                                    stateCount[1] = stateCount[3];
                                    stateCount[2] = stateCount[4];
                                    stateCount[3] = 1;
                                    stateCount[4] = 0;
                                    currentState = 3;
                                }
                            }
                            else {
                                stateCount[0] = stateCount[2];
                                stateCount[1] = stateCount[3];
                                stateCount[2] = stateCount[4];
                                stateCount[3] = 1;
                                stateCount[4] = 0;
                                currentState = 3;
                            }
                        }
                        else {
                            ++currentState;
                            ++stateCount[currentState];
                        }
                    }
                    else {
                        ++stateCount[currentState];
                    }
                }
            }
            
            // A row that ends inside slot 4 is tested with maxJ as the end index; on success the
            // row step becomes the width of slot 0.
            if(isFinderRatio(stateCount)) {
                if(handlePossibleCenter(stateCount, i, maxJ)) {
                    iSkip = stateCount[0];
                    if(this.multiplePatternsFound) {
                        done = centersWithinTolerance();
                    }
                }
            }
        }

        // Throws if fewer than three candidates were collected; otherwise the chosen three pass
        // through p.a before being wrapped in an h.
        d[] patternInfo = selectBestPatterns();
        p.a(patternInfo);

        return new h(patternInfo);
    }

    protected boolean handlePossibleCenter(int[] stateCount, int i, int j) {
        int stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2] +
                stateCount[3] + stateCount[4];

        // Estimates the column from the row runs, checks it with a vertical scan limited to the
        // middle run width, then rescans the row at the new center to refine the column.
        float centerJ = centerFromEnd(stateCount, j);
        float centerI = crossCheckVertical(i, (int)centerJ, stateCount[2],
                stateCountTotal);

        if(!Float.isNaN(centerI)) {
            centerJ = crossCheckHorizontal((int)centerJ, (int)centerI,
                    stateCount[2], stateCountTotal);

            if(!Float.isNaN(centerJ)) {
                // Module size is total/7, e.g. 35 gives 5. The first entry whose a(size, row,
                // column) is true gets e(); otherwise a new d is appended and reported. Both paths
                // return true.
                float estimatedModuleSize = (float)stateCountTotal / (float)7;
                boolean found = false;

                Vector possibleCenters = this.possibleCenters;
                int max = possibleCenters.size();
                for(int index = 0; index < max; ++index) {
                    d center =
                            (d)possibleCenters.elementAt(index);

                    if(center.a(estimatedModuleSize, centerI, centerJ)) {
                        center.e();
                        found = true;
                        break;
                    }
                }

                if(!found) {
                    d point = new d(centerJ, centerI,
                            estimatedModuleSize);
                    possibleCenters.addElement(point);
                    if(resultPointCallback != null) {
                        resultPointCallback.a(point);
                    }
                }
                return true;
            }
        }
        return false;
    }
}
