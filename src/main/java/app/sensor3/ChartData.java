/*
 * An immutable value that pairs the archived reading count with humidity and temperature chart
 * data, and defines equality, hashing and a text form over all three fields.
 */
package app.sensor3;

public final class ChartData {
	public final chartmodel.ChartData humData;
	public final int readingsInArchive;
	public final chartmodel.ChartData tempData;

	public ChartData(int readingsInArchive, chartmodel.ChartData humData, chartmodel.ChartData tempData) {
		this.readingsInArchive = readingsInArchive;
		this.humData = humData;
		this.tempData = tempData;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ChartData)) {
			return false;
		}
		ChartData timeRangeData = (ChartData) obj;
		int i = timeRangeData.readingsInArchive;
		if (this.readingsInArchive != i) {
			return false;
		}
		if (!kotlin.jvm.internal.Intrinsics.areEqual(this.humData, timeRangeData.humData)) {
			return false;
		}
		if (!kotlin.jvm.internal.Intrinsics.areEqual(this.tempData, timeRangeData.tempData)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Folds in readingsInArchive, then humData, then tempData, multiplying by 31 at each step.
		// With 2 readings and a humData hash h, the result is (62 + h) * 31 plus the tempData
		// hash.
		return this.tempData.hashCode()
			+ ((this.humData.hashCode() + (Integer.hashCode(this.readingsInArchive) * 31)) * 31);
	}

	@Override
	public final String toString() {
		return "THChartData(readingsInArchive=" + this.readingsInArchive
			+ ", humData=" + this.humData + ", tempData=" + this.tempData + ")";
	}
}
