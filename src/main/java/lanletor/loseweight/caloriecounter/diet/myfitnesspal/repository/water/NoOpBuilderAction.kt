package lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water

import strings.StringDecoder

/**
 * Callback for a WaterDataVo that ignores its argument and only calls StringDecoder.decode.
 */
object NoOpBuilderAction : (WaterHistoryRepository.WaterDataVo) -> Unit {
    override fun invoke(dataVo: WaterHistoryRepository.WaterDataVo) {
        StringDecoder.decode("", "")
    }
}
